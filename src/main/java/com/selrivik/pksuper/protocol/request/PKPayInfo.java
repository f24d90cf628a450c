/*
 * Mutable order bean that Gson turns into the JSON body of the order request, each field name
 * becoming a key as written. With default Gson, fields still null are left out of that body, while
 * amount and role_level always go in as numbers, 0 when unset.
 */
package com.selrivik.pksuper.protocol.request;

/**
 * The order sent to the PK server; field names are the request's keys.
 */
public class PKPayInfo {

    /**
     * Sent as a JSON number, for example 6.0, not as a string.
     */
    private float amount;
    private String role_id;
    /**
     * Has a setter but no getter; Gson reads the field directly, so it still reaches the request
     * body.
     */
    private String attach;
    private String role_name;
    private String product_id;
    private String product_name;
    private String cp_order_sn;
    private String zone_id;
    private String zone_name;
    /**
     * Also write-only here, and an int, unlike the String role_level of PKReportRoleInfo.
     */
    private int role_level;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCp_order_sn() {
        return cp_order_sn;
    }

    public void setCp_order_sn(String cp_order_sn) {
        this.cp_order_sn = cp_order_sn;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }
}
