/*
 * Holds the branch-codes payload as one BranchCodes value under the JSON key "branchCodes", with
 * value-style equals, hashCode and toString over that single field.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetBranchCodesByBankCodeResponseData {
  @SerializedName("branchCodes")
  private BranchCodes branchCodes = null;

   /**
   * Get branchCodes
   * @return branchCodes
  **/
  public BranchCodes getBranchCodes() {
    return branchCodes;
  }

  public void setBranchCodes(BranchCodes branchCodes) {
    this.branchCodes = branchCodes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or any other runtime class, a subclass included, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetBranchCodesByBankCodeResponseData getBranchCodesByBankCodeResponseData = (GetBranchCodesByBankCodeResponseData) o;
    return Objects.equals(this.branchCodes, getBranchCodesByBankCodeResponseData.branchCodes);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    // Seeded with 17 and multiplied by 31; a null field adds 0, which gives 527.
    hash = 31 * hash + Objects.hashCode(branchCodes);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetBranchCodesByBankCodeResponseData {\n");
    
    sb.append("  branchCodes: ").append(branchCodes).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
