/*
 * Wraps a reply made of an imported Result and a Data block holding a list of HpStores, both read
 * by Gson from the keys result and data.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Stores {
    @SerializedName("result")
    private Result result;
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * An inner class that needs an enclosing Stores instance to be created with new, and its list
     * stays null when the hpStores key is absent.
     */
    public class Data {

        @SerializedName("hpStores")
        private List<HpStores> hpStores = null;

        public List<HpStores> getHpStores() {
            return hpStores;
        }

        public void setHpStores(List<HpStores> hpStores) {
            this.hpStores = hpStores;
        }

    }
}
