/*
 * Serializable Gson request body that moves an amount from one account to another, with each side
 * given as an account number and a reference string, plus a nonce. Some JSON keys differ from the
 * field names: amountTransferred is sent as amount, and the two account numbers as fromAccount and
 * toAccount.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountTransferRequest implements Serializable
{

    @SerializedName("nonce")
    private String nonce = null;
    /**
     * A 32-bit float holds only about seven significant digits, and as a primitive it serializes
     * as 0.0 when it is never set.
     */
    @SerializedName("amount")
    private float amountTransferred;
    @SerializedName("fromReference")
    private String fromReference;
    /**
     * Primitive long, so an unset account number is 0 rather than null; toAccountNumber below
     * behaves the same way.
     */
    @SerializedName("fromAccount")
    private long fromAccountNumber;
    @SerializedName("toReference")
    private String toReference;
    @SerializedName("toAccount")
    private long toAccountNumber;

    public float getAmountTransferred()
    {
        return amountTransferred;
    }

    public long getFromAccountNumber()
    {
        return fromAccountNumber;
    }

    public String getFromReference()
    {
        return fromReference;
    }

    public String getNonce()
    {
        return nonce;
    }

    public long getToAccountNumber()
    {
        return toAccountNumber;
    }

    public String getToReference()
    {
        return toReference;
    }

    public void setAmountTransferred(float amountTransferred)
    {
        this.amountTransferred = amountTransferred;
    }

    public void setFromAccountNumber(long fromAccountNumber)
    {
        this.fromAccountNumber = fromAccountNumber;
    }

    public void setFromReference(String fromReference)
    {
        this.fromReference = fromReference;
    }

    public void setNonce(String nonce)
    {
        this.nonce = nonce;
    }

    public void setToAccountNumber(long toAccountNumber)
    {
        this.toAccountNumber = toAccountNumber;
    }

    public void setToReference(String toReference)
    {
        this.toReference = toReference;
    }
}
