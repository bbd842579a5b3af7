-- suburbs: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloPaisaSuburbs (Id INTEGER PRIMARY KEY, Suburb TEXT, CityId INTEGER, Updated TEXT);
