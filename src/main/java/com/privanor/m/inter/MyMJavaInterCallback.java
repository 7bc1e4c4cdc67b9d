package com.privanor.m.inter;

//Java和Javascript交互
public interface MyMJavaInterCallback
{
  //分享功能
  void share(String sharePlatformCode, String content);
  //下载功能
  void download(String packageName, int downloadType, String downloadUrl, int orginid, String iconUrl, int locateOrder, int current);
  //点击成功callback功能；
  void updateClickState(int clickProductId, int clickedCardWidth, int clickedCardHeight);

  void exit();
}
