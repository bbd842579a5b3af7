package com.normelix.HelloFinSurv.listener;

import com.normelix.HelloFinSurv.kyc.model.IdType;

public interface IdTypeSelectionListener {
    void onIdTypeSelected(IdType idType);
}
