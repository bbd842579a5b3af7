-- provinces: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloPaisaProvince (Id INTEGER PRIMARY KEY, Province TEXT, Updated TEXT);
