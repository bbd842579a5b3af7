/*
 * Models a statement-list reply as a result block plus a data block. The data block holds a fee
 * and a list of statements, and each statement has a month, a free flag, a file string and an
 * offline flag kept locally. Gson fills the annotated fields by their JSON keys. All three nested
 * classes are non-static inner classes, so building one directly in Java needs an enclosing
 * StatementResponse instance.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatementResponse implements Serializable {
    /**
     * Result here resolves to the nested Result class below, because a member class shadows an
     * imported type of the same name throughout this class body.
     */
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

    public class Data implements Serializable {

        @SerializedName("statementFee")
        private Integer statementFee;
        /**
         * Starts null, so a reply without a statements key leaves getStatements returning null
         * rather than an empty list.
         */
        @SerializedName("statements")
        private List<Statement> statements = null;

        public Integer getStatementFee() {
            return statementFee;
        }

        public void setStatementFee(Integer statementFee) {
            this.statementFee = statementFee;
        }

        public List<Statement> getStatements() {
            return statements;
        }

        public void setStatements(List<Statement> statements) {
            this.statements = statements;
        }

    }
 public   class Statement implements Serializable {
        @SerializedName("statementMonth")
        private String statementMonth;
        @SerializedName("isFree")
        private Boolean isFree;
        @SerializedName("file")
        private String file;
        private boolean isAvailableOffline = false;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public Boolean getIsFree() {
            return isFree;
        }

        public void setIsFree(Boolean isFree) {
            this.isFree = isFree;
        }

        public String getStatementMonth() {
            return statementMonth;
        }

        public void setStatementMonth(String statementMonth) {
            this.statementMonth = statementMonth;
        }

        public boolean isAvailableOffline() {
            return isAvailableOffline;
        }

        public void setAvailableOffline(boolean availableOffline) {
            isAvailableOffline = availableOffline;
        }
    }

  /**
   * Carries the reply's code and description as plain strings, and nothing in this class
   * interprets them.
   */
  public class Result implements Serializable {
        @SerializedName("responseCode")
        private String responseCode;
        @SerializedName("responseDescription")
        private String responseDescription;

        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public void setResponseDescription(String responseDescription) {
            this.responseDescription = responseDescription;
        }
    }
}
