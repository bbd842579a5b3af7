-- notifications: table script of ConsumerDatabaseHelper (statements end with ";" and CRLF, as it splits them)
CREATE TABLE IF NOT EXISTS HelloCustomerNotification (Id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Message TEXT, ImageUrl TEXT, ActivityLink TEXT, Time INTEGER, HgId TEXT);
CREATE TABLE IF NOT EXISTS GCMPushNotifications (Id INTEGER PRIMARY KEY AUTOINCREMENT, HpId TEXT);
