package com.ralvivan.areasearch;

public final class R {}
