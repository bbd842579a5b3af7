package za.co.normelix.bank.payment.helpers

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What a payment or recipient flow has gathered so far about the recipient and the payment,
 * handed from screen to screen (a Parcelable in the fragments' arguments). Recipient type 1 is a
 * bank-account recipient, 2 a third-party (store) one; payment type 1 is a once-off payment.
 */
@Parcelize
class RecipientInformationContract(
    var recipientType: Int = 0,
    var paymentType: Int = 0,
    var beneficiaryId: Long = 0,
    var beneficiaryName: String? = null,
    var thirdPartyName: String? = null,
    var accountNo: String? = null,
    var accountType: Int? = null,
    var accountTypeName: String? = null,
    var bankCode: String? = null,
    var bankName: String? = null,
    var branchCode: String? = null,
    var branchName: String? = null,
    var cellphoneNumber: String? = null,
    var displayCellphone: String? = null,
    var email: String? = null,
    var address: String? = null,
    var city: String? = null,
    var country: String? = null,
    var amount: Float = 0f,
    var amountText: String? = null,
    var recipientReference: String? = null,
    var description: String? = null,
    var myStatementDescription: String? = null,
    var lastPaidAmount: Float? = null,
    var lastPaidDate: String? = null
) : Parcelable {

    /** The flows' other names for the same values (the once-off and add-recipient screens keep the name as branchName, the
     * public-recipient screens the store's name as address; a saved recipient's reference is the payment's reference, and the
     * references of a recipient being added are its statement descriptions). */
    var accountNumber: String?
        get() = accountNo
        set(value) {
            accountNo = value
        }
    /** The add flows keep the new recipient's id as its timestamp, and the public recipient's edit sends it under that name. */
    var timestamp: Long
        get() = beneficiaryId
        set(value) {
            beneficiaryId = value
        }
    var beneficiaryReference: String?
        get() = recipientReference
        set(value) {
            recipientReference = value
        }
    var reference: String?
        get() = recipientStatementDescription
        set(value) {
            recipientStatementDescription = value
        }
    var ownReference: String?
        get() = myStatementDescription
        set(value) {
            myStatementDescription = value
        }
    /* A saved recipient's cellphone is the recipient's cellphone; its references are the payment's: the reference on the
     * recipient's statement (a public recipient's account with the store), which the add and edit screens call the
     * recipient's statement description, and the own reference, which is the description on the customer's own statement. */
    var beneficiaryMsisdn: String?
        get() = cellphoneNumber
        set(value) {
            cellphoneNumber = value
        }
    var recipientStatementDescription: String?
        get() = recipientReference
        set(value) {
            recipientReference = value
        }
    var publicRecipientReference: String?
        get() = recipientReference
        set(value) {
            recipientReference = value
        }
    var thirdPartyBeneficiaryReference: String?
        get() = recipientReference
        set(value) {
            recipientReference = value
        }
    var recipientDescription: String?
        get() = myStatementDescription
        set(value) {
            myStatementDescription = value
        }
    var publicRecipientDescription: String?
        get() = myStatementDescription
        set(value) {
            myStatementDescription = value
        }
    var thirdPartyOwnReference: String?
        get() = myStatementDescription
        set(value) {
            myStatementDescription = value
        }
    var recipientName: String?
        get() = beneficiaryName ?: branchName
        set(value) {
            beneficiaryName = value
        }
    var recipientCellphone: String?
        get() = cellphoneNumber
        set(value) {
            cellphoneNumber = value
        }
    var statementDescription: String?
        get() = recipientReference
        set(value) {
            recipientReference = value
        }
    var type: Int
        get() = recipientType
        set(value) {
            recipientType = value
        }
    val name: String? get() = recipientName
    val accountHolder: String? get() = recipientName
    val accountHolderName: String? get() = recipientName
    val accountName: String? get() = recipientName ?: address
    val displayName: String? get() = thirdPartyName ?: recipientName
    val publicRecipientName: String? get() = thirdPartyName ?: recipientName
    val publicRecipientStatementDescription: String? get() = publicRecipientReference
    val msisdn: String? get() = cellphoneNumber
    val emailAddress: String? get() = email
    val id: Long get() = beneficiaryId
    val myReference: String? get() = ownReference ?: recipientReference
    val myStatement: String? get() = myStatementDescription
    // a recipient's statement texts, as added, edited or saved (or as the payment it is saved from gave them)
    val myStatementText: String? get() = myStatementDescription
    val statementText: String? get() = recipientReference
    val accountTypeCode: Int? get() = accountType
}
