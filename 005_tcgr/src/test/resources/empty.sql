CREATE TABLE defectview (name VARCHAR(32), state VARCHAR(16), lastUpdate VARCHAR(19));
CREATE TABLE historyview (defectName VARCHAR(32), action VARCHAR(16), adddate VARCHAR(19));
