/*
 * Carries the two values sent when asking for a confirmation letter; Gson writes them under the
 * keys hgId and email and by default skips either one left null.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class ConfirmationLetterRequest
{

  @SerializedName("hgId")
  private String hgId;

  @SerializedName("email")
  private String email;

  public String getEmail ()
  {
    return email;
  }

  public String getHgId ()
  {
    return hgId;
  }

  public void setEmail (String email)
  {
    this.email = email;
  }

  public void setHgId (String hgId)
  {
    this.hgId = hgId;
  }
}
