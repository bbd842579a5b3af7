package com.normelix.HelloFinSurv.listener;

import com.normelix.HelloFinSurv.model.HelloNationalityCode;

public interface NationalitySelectionListener {
    void onNationalitySelected(HelloNationalityCode nationalityCode);
}
