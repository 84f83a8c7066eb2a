/*
 * Read-only pair of a product id and the name of its product type.
 */
package com.norrolix.jianyouquan.bean;

public class SaveProductBean {

    private String productId;
    private String productTypeName;

    public String getProductId() {
        return productId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
