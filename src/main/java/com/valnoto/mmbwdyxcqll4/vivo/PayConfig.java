/*
 * Holds vivo payment credentials and a top-up catalogue kept as two parallel arrays.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

/** 支付配置 */
public class PayConfig {
    
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    public static final String CP_ID = "YOUR_VIVO_CP_ID";
    public static final String APP_KEY = "YOUR_VIVO_APP_KEY";
    
    /**
     * Entry i pairs with GOODS_PRICE[i]; for example, index 2 is the 1000-diamond top-up at 10
     * yuan, so both arrays must keep the same length.
     */
    public static final String[] GOODS_INFO = {
        
        // 商品名称
        "充值100钻石",
        "充值500钻石",
        "充值1000钻石",
        "充值3000钻石",
        "充值5000钻石",
        "充值10000钻石"
    };
    
    public static final int[] GOODS_PRICE = {
        
        // 商品金额，单位 元
        1,
        5,
        10,
        30,
        50,
        100
    };
    
}
