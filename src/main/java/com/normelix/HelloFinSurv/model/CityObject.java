package com.normelix.HelloFinSurv.model;

import java.io.Serializable;

/**
 * A place picked from a list (a province or a city): its id and the name shown. Serializable, as
 * SignupModel holds it.
 */
public class CityObject implements Serializable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
