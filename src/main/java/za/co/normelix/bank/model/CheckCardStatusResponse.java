/*
 * Models the JSON reply to a card-status check as two Gson-mapped parts: a result block with a
 * response code and description, and a data block with four card fields. Gson fills the nested
 * static classes through their @SerializedName keys. A key missing from the JSON leaves the
 * matching field null, and callers read everything through the getters.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class CheckCardStatusResponse
{

  @SerializedName("data")
  private CheckCardStatusResponse.Data data;

  /**
   * Inside this class the simple name Result means the nested class below, which shadows the
   * imported Result type, so getResult and setResult use the nested type as well.
   */
  @SerializedName("result")
  private CheckCardStatusResponse.Result result;

  public Data getData ()
  {
    return data;
  }

  public Result getResult ()
  {
    return result;
  }

  public void setData (Data data)
  {
    this.data = data;
  }

  public void setResult (Result result)
  {
    this.result = result;
  }

  public static class Data {

    @SerializedName("bankCardStatus")
    private String bankCardStatus;
    @SerializedName("partnerCardStatus")
    private String partnerCardStatus;
    /**
     * Held as a String, not a Boolean: a JSON true or number arrives as its text form, so callers
     * must compare the text themselves.
     */
    @SerializedName("canCardReplace")
    private String canCardReplace;
    @SerializedName("cardDescription")
    private String cardDescription;

    public String getBankCardStatus ()
    {
      return bankCardStatus;
    }

    public String getCanCardReplace ()
    {
      return canCardReplace;
    }

    public String getCardDescription ()
    {
      return cardDescription;
    }

    public String getPartnerCardStatus ()
    {
      return partnerCardStatus;
    }

    public void setBankCardStatus (String bankCardStatus)
    {
      this.bankCardStatus = bankCardStatus;
    }

    public void setCanCardReplace (String canCardReplace)
    {
      this.canCardReplace = canCardReplace;
    }

    public void setCardDescription (String cardDescription)
    {
      this.cardDescription = cardDescription;
    }

    public void setPartnerCardStatus (String partnerCardStatus)
    {
      this.partnerCardStatus = partnerCardStatus;
    }

  }

  public static class Result {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseDescription")
    private String responseDescription;

    public String getResponseCode ()
    {
      return responseCode;
    }

    public String getResponseDescription ()
    {
      return responseDescription;
    }

    public void setResponseCode (String responseCode)
    {
      this.responseCode = responseCode;
    }

    public void setResponseDescription (String responseDescription)
    {
      this.responseDescription = responseDescription;
    }

  }
}
