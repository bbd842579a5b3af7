-- terrorism_list: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloPaisaTerrorism (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT);
