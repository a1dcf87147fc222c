// Stand-in for Kakao Ad SDK Product: one item of a purchase event.
package com.kakao.ad.common.json;

public class Product {
    public String id;
    public String name;
    public double price;
    public int quantity;
}
