/*
 * Wraps the provinces payload as one Provinces value read from the JSON key "provinces", exposing
 * it through a getter and setter and basing equals, hashCode and toString on it alone.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetProvincesResponseData {
  @SerializedName("provinces")
  private Provinces provinces = null;

   /**
   * Get provinces
   * @return provinces
  **/
  public Provinces getProvinces() {
    return provinces;
  }

  public void setProvinces(Provinces provinces) {
    this.provinces = provinces;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetProvincesResponseData getProvincesResponseData = (GetProvincesResponseData) o;
    // Two instances whose provinces are both null count as equal.
    return Objects.equals(this.provinces, getProvincesResponseData.provinces);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + Objects.hashCode(provinces);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetProvincesResponseData {\n");
    
    // A null provinces prints as the word null.
    sb.append("  provinces: ").append(provinces).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
