// Stand-in for Kakao Ad SDK Purchase event.
package com.kakao.ad.common.json;

import java.util.Currency;
import java.util.List;

public class Purchase extends Event {
    public Integer total_quantity;
    public Double total_price;
    public Currency currency;
    public List<Product> products;
}
