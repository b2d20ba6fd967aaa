/*
 * Serves only as a namespace for GoodsItem, a read-only pair of image url and integer price.
 */
package com.lorromex.aijiyuan._activity._shop;

/**
 * 积分商城的商品
 */
public class GoodsContainer {

    public static class GoodsItem {
        private String imgUrl;
        /**
         * The price is an int, so only whole units can be held.
         */
        private int goodsPrice;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }
    }
}
