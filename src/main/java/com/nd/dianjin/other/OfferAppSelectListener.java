package com.nd.dianjin.other;

/**
 * 显示项操作监听器接口
 * 
 * @see OfferAppAdapter#setItemListener(OfferAppSelectListener)
 */
public interface OfferAppSelectListener {
	/**
	 * 当选择了指定位置的项
	 * 
	 * @param position
	 *            位置索引
	 */
	public void onItemSelected(int position);

}
