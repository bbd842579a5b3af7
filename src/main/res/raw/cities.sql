-- cities: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloPaisaCities (Id INTEGER PRIMARY KEY, City TEXT, ProvinceId INTEGER, Updated TEXT);
