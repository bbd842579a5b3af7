-- nationality_code: table script of ConsumerDatabaseHelper, with the nationality rows that syncapi updates by Id (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloNationalityCode (Id INTEGER PRIMARY KEY, Code TEXT, nationalityDescr TEXT, Updated TEXT, isSelfKYC INTEGER DEFAULT 0, isDisabled INTEGER DEFAULT 0, ISO2Name TEXT);
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (1, 'BGD', 'BANGLADESH', '2017-03-24 10:25:09', 0, 0, 'BD');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (2, 'BWA', 'BOTSWANA', '2017-03-24 10:25:09', 0, 0, 'BW');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (3, 'COD', 'CONGO, THE DEMOCRATIC REPUBLIC OF THE', '2017-03-24 10:25:09', 0, 0, 'CD');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (4, 'ETH', 'ETHIOPIA', '2017-03-24 10:25:09', 0, 0, 'ET');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (5, 'GHA', 'GHANA', '2017-03-24 10:25:09', 0, 0, 'GH');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (6, 'IND', 'INDIA', '2017-03-24 10:25:09', 0, 0, 'IN');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (7, 'LSO', 'LESOTHO', '2017-03-24 10:25:09', 0, 0, 'LS');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (8, 'MWI', 'MALAWI', '2017-03-24 10:25:09', 0, 0, 'MW');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (9, 'MOZ', 'MOZAMBIQUE', '2017-03-24 10:25:09', 0, 0, 'MZ');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (10, 'NGA', 'NIGERIA', '2017-03-24 10:25:09', 0, 0, 'NG');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (11, 'PAK', 'PAKISTAN', '2017-03-24 10:25:09', 0, 0, 'PK');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (12, 'SOM', 'SOMALIA', '2017-03-24 10:25:09', 0, 0, 'SO');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (13, 'ZAF', 'SOUTH AFRICA', '2017-03-24 10:25:09', 0, 0, 'ZA');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (14, 'SWZ', 'ESWATINI', '2017-03-24 10:25:09', 0, 0, 'SZ');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (15, 'ZMB', 'ZAMBIA', '2017-03-24 10:25:09', 0, 0, 'ZM');
INSERT OR IGNORE INTO HelloNationalityCode (Id, Code, nationalityDescr, Updated, isSelfKYC, isDisabled, ISO2Name) VALUES (16, 'ZWE', 'ZIMBABWE', '2017-03-24 10:25:09', 0, 0, 'ZW');
