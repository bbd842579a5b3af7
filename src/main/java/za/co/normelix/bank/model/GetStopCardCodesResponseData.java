/*
 * Holds the stop-card-codes payload as one StopCardCodes value under the JSON key "stopCardCodes";
 * equality, hashing and the printed form rest on that field alone.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetStopCardCodesResponseData {
  @SerializedName("stopCardCodes")
  private StopCardCodes stopCardCodes = null;

   /**
   * Get stopCardCodes
   * @return stopCardCodes
  **/
  public StopCardCodes getStopCardCodes() {
    return stopCardCodes;
  }

  public void setStopCardCodes(StopCardCodes stopCardCodes) {
    this.stopCardCodes = stopCardCodes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and any object whose runtime class differs, subclasses included.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetStopCardCodesResponseData getStopCardCodesResponseData = (GetStopCardCodesResponseData) o;
    return Objects.equals(this.stopCardCodes, getStopCardCodesResponseData.stopCardCodes);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    // A null stopCardCodes adds 0, so the hash is 527.
    hash = 31 * hash + Objects.hashCode(stopCardCodes);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetStopCardCodesResponseData {\n");
    
    sb.append("  stopCardCodes: ").append(stopCardCodes).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
