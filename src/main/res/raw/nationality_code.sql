-- nationality_code: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloNationalityCode (Id INTEGER PRIMARY KEY, Code TEXT, nationalityDescr TEXT, Updated TEXT, isSelfKYC INTEGER DEFAULT 0, isDisabled INTEGER DEFAULT 0, ISO2Name TEXT);
