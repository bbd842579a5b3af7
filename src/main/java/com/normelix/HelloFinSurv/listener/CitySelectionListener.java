package com.normelix.HelloFinSurv.listener;

import com.normelix.HelloFinSurv.model.Cities;

public interface CitySelectionListener {
    void onCitySelected(Cities cities);
}
