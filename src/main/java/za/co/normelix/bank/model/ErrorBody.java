package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a failed call's error body. The bank APIs send a result (code and description);
 * the airtime APIs send errorCode, errorMsg and errorTittle instead.
 */
public class ErrorBody extends BaseResponse {
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("errorMsg")
    private String errorMsg = null;

    @SerializedName("errorTittle")
    private String errorTittle = null;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorTittle() {
        return errorTittle;
    }
}
