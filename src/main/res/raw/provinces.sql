-- provinces: table script of ConsumerDatabaseHelper, with the nine provinces (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloPaisaProvince (Id INTEGER PRIMARY KEY, Province TEXT, Updated TEXT);
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (1, 'Eastern Cape', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (2, 'Free State', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (3, 'Gauteng', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (4, 'KwaZulu-Natal', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (5, 'Limpopo', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (6, 'Mpumalanga', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (7, 'North West', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (8, 'Northern Cape', '2017-03-24 10:25:09');
INSERT OR IGNORE INTO HelloPaisaProvince (Id, Province, Updated) VALUES (9, 'Western Cape', '2017-03-24 10:25:09');
