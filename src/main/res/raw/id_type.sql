-- id_type: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS id_type (Id INTEGER PRIMARY KEY, Description TEXT, DisplayDescription TEXT, Category TEXT, isSelfKYC INTEGER, Updated TEXT, isSelfKYCMalaicha INTEGER, isSelfKYCFicaUltraLite INTEGER);
