/*
 * Models a paged transaction history response read by Gson. "result" carries a response code and
 * two description strings. "data" carries a page number, a page total and two lists of
 * transactions, split into cleared and uncleared. Every field is a reference type and stays null
 * when its key is absent, including both lists.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsHistroyResponceModel {

  @SerializedName("data")
  private Data data;

  /**
   * As in ThirdPartyStoreBeneficiaryResponce, the nested Result below shadows the imported one, so
   * this field is the three-string class declared here.
   */
  @SerializedName("result")
  private Result result;

  public Data getData() {
    return data;
  }

  public Result getResult() {
    return result;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public void setResult(Result result) {
    this.result = result;
  }

  public static class Result {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseDescription")
    private String responseDescription;

    @SerializedName("userDescription")
    private String userDescription;

    public String getResponseCode() {
      return responseCode;
    }

    public String getResponseDescription() {
      return responseDescription;
    }

    public String getUserDescription() {
      return userDescription;
    }

    public void setResponseCode(String responseCode) {
      this.responseCode = responseCode;
    }

    public void setResponseDescription(String responseDescription) {
      this.responseDescription = responseDescription;
    }

    public void setUserDescription(String userDescription) {
      this.userDescription = userDescription;
    }

  }

  public static class Data {
    @SerializedName("pageNumber")
    private Integer pageNumber;

    /**
     * The JSON key is "totalPages", so this field and getTotalRecords hold whatever arrives under
     * that key, and Gson writes it back out under "totalPages".
     */
    @SerializedName("totalPages")
    private Integer totalRecords;

    @SerializedName("clearedTransactions")
    private List<ClearedTransaction> clearedTransactions = null;

    /**
     * Uncleared entries use the same ClearedTransaction element type as the cleared list, so both
     * lists deserialize with one mapping.
     */
    @SerializedName("unClearedTransactions")
    private List<ClearedTransaction> unClearedTransactions = null;

    public List<ClearedTransaction> getClearedTransactions() {
      return clearedTransactions;
    }

    public Integer getPageNumber() {
      return pageNumber;
    }

    public Integer getTotalRecords() {
      return totalRecords;
    }

    public List<ClearedTransaction> getUnClearedTransactions() {
      return unClearedTransactions;
    }

    public void setClearedTransactions(List<ClearedTransaction> clearedTransactions) {
      this.clearedTransactions = clearedTransactions;
    }

    public void setPageNumber(Integer pageNumber) {
      this.pageNumber = pageNumber;
    }

    public void setTotalRecords(Integer totalRecords) {
      this.totalRecords = totalRecords;
    }

    public void setUnClearedTransactions(List<ClearedTransaction> unClearedTransactions) {
      this.unClearedTransactions = unClearedTransactions;
    }

  }

}
