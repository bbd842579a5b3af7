/*
 * A plain holder for a province's id, name and update text, with public fields and no JSON
 * annotations.
 */
package com.normelix.HelloFinSurv.model;

public class Province {
    public int id;
    public String province;
    public String updated;

    public Province() {
    }

    public Province(int id, String province, String updated) {
        this.id = id;
        this.province = province;
        this.updated = updated;
    }
}
