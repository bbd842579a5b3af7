package com.normelix.HelloFinSurv.listener;

import com.normelix.HelloFinSurv.model.Province;

public interface ProvinceSelectionListener {
    void onProvinceSelected(Province province);
}
