-- Stand-in data: a small family for the family server stand-in (famstub).
-- "famstub -create-family NAME" makes a family from this script.
-- The record tables carry the columns of the server's report views in the
-- order the user-management exits read them.
CREATE TABLE Settings(security VARCHAR(16));
INSERT INTO Settings VALUES('PASSWORD');

CREATE TABLE Users(login VARCHAR(32) PRIMARY KEY, name VARCHAR(64), superUser VARCHAR(3), area VARCHAR(32), address VARCHAR(64), password VARCHAR(32));
INSERT INTO Users VALUES('admin', 'Family Admin', 'yes', 'admin', 'admin@localhost', 'admin');
INSERT INTO Users VALUES('bob', 'Bob Smith', 'no', 'dev', 'bob@localhost', 'bob');
INSERT INTO Users VALUES('carol', 'Carol Jones', 'no', 'dev', 'carol@localhost', '');
CREATE TABLE Logins(login VARCHAR(32) PRIMARY KEY);

CREATE TABLE Hosts(name VARCHAR(64), hostUser VARCHAR(32), hostName VARCHAR(64), login VARCHAR(32));
INSERT INTO Hosts VALUES('admin@tchost', 'admin', 'tchost', 'admin');
INSERT INTO Hosts VALUES('bob@bobpc', 'bob', 'bobpc', 'bob');
CREATE VIEW HostView AS SELECT hostUser, hostName, login AS userLogin FROM Hosts;

CREATE TABLE Components(name VARCHAR(32) PRIMARY KEY, parent VARCHAR(32), userLogin VARCHAR(32), description VARCHAR(64));
INSERT INTO Components VALUES('root', NULL, 'admin', 'top of the family');
INSERT INTO Components VALUES('base', 'root', 'admin', 'base code');
INSERT INTO Components VALUES('gui', 'root', 'bob', 'user interface');
INSERT INTO Components VALUES('icons', 'gui', 'bob', 'images');
CREATE VIEW CompView AS SELECT name, parent, userLogin, description FROM Components;

CREATE TABLE Access(compName VARCHAR(32), userLogin VARCHAR(32), accessType VARCHAR(8), authority VARCHAR(32));
INSERT INTO Access VALUES('root', 'admin', 'grant', 'superuser');
INSERT INTO Access VALUES('gui', 'bob', 'grant', 'developer');
CREATE VIEW AccessView AS SELECT a.compName, a.userLogin, u.name AS userName, a.accessType, a.authority FROM Access a LEFT JOIN Users u ON u.login = a.userLogin;

CREATE TABLE ReleaseView(name VARCHAR(32), userLogin VARCHAR(32), compName VARCHAR(32), description VARCHAR(64), addDate VARCHAR(10), lastUpdate VARCHAR(10), dropDate VARCHAR(10), process VARCHAR(16), track VARCHAR(3), driver VARCHAR(3), fix VARCHAR(3), approve VARCHAR(3), test VARCHAR(3), verify VARCHAR(3), environment VARCHAR(3));
INSERT INTO ReleaseView VALUES('r1', 'bob', 'gui', 'gui 1.0', '1999/01/04', '1999/02/01', NULL, 'full', 'yes', 'yes', 'yes', 'yes', 'yes', 'yes', 'yes');
INSERT INTO ReleaseView VALUES('r2', 'admin', 'base', 'base 1.0', '1999/01/04', '1999/02/01', NULL, 'plain', 'no', 'no', 'no', 'no', 'no', 'no', 'no');
CREATE TABLE ApproverView(releaseName VARCHAR(32), userLogin VARCHAR(32));
INSERT INTO ApproverView VALUES('r1', 'carol');
INSERT INTO ApproverView VALUES('r2', 'bob');
CREATE TABLE EnvView(name VARCHAR(32), releaseName VARCHAR(32), userLogin VARCHAR(32));
INSERT INTO EnvView VALUES('linux', 'r1', 'carol');
INSERT INTO EnvView VALUES('aix', 'r2', 'bob');
CREATE TABLE ApprovalView(workAreaName VARCHAR(32), userLogin VARCHAR(32), state VARCHAR(16), releaseName VARCHAR(32));
INSERT INTO ApprovalView VALUES('w1', 'bob', 'ready', 'r1');

CREATE TABLE DefectView(prefix VARCHAR(1), name VARCHAR(16), reference VARCHAR(16), compName VARCHAR(32), ownerLogin VARCHAR(32), state VARCHAR(16), severity VARCHAR(2), abstractText VARCHAR(64), env VARCHAR(16), levelName VARCHAR(16), releaseName VARCHAR(32), answer VARCHAR(16), duplicate VARCHAR(16), addDate VARCHAR(10), assignDate VARCHAR(10), responseDate VARCHAR(10), endDate VARCHAR(10), lastUpdate VARCHAR(10), age VARCHAR(4), kind VARCHAR(8), phaseFound VARCHAR(8), originLogin VARCHAR(32));
INSERT INTO DefectView VALUES('d', '101', NULL, 'gui', 'bob', 'working', '2', 'crash', NULL, NULL, 'r1', NULL, NULL, NULL, NULL, NULL, NULL, NULL, '3', 'code', 'test', 'bob');
INSERT INTO DefectView VALUES('d', '102', NULL, 'base', 'admin', 'open', '3', 'typo', NULL, NULL, 'r2', NULL, NULL, NULL, NULL, NULL, NULL, NULL, '1', 'doc', 'test', 'admin');
CREATE TABLE FeatureView(prefix VARCHAR(1), name VARCHAR(16), reference VARCHAR(16), compName VARCHAR(32), ownerLogin VARCHAR(32), state VARCHAR(16), severity VARCHAR(2), abstractText VARCHAR(64), env VARCHAR(16), levelName VARCHAR(16), releaseName VARCHAR(32), answer VARCHAR(16), duplicate VARCHAR(16), addDate VARCHAR(10), assignDate VARCHAR(10), responseDate VARCHAR(10), endDate VARCHAR(10), lastUpdate VARCHAR(10), age VARCHAR(4), kind VARCHAR(8), phaseFound VARCHAR(8), originLogin VARCHAR(32));
INSERT INTO FeatureView VALUES('f', '201', NULL, 'gui', 'bob', 'design', NULL, 'new menu', NULL, NULL, 'r1', NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2', 'code', NULL, 'admin');

CREATE TABLE FixView(workAreaName VARCHAR(32), releaseName VARCHAR(32), compName VARCHAR(32), userLogin VARCHAR(32), state VARCHAR(16));
INSERT INTO FixView VALUES('w1', 'r1', 'gui', 'bob', 'active');
CREATE TABLE DriverView(name VARCHAR(32), releaseName VARCHAR(32), userLogin VARCHAR(32), state VARCHAR(16));
INSERT INTO DriverView VALUES('drv1', 'r1', 'bob', 'working');
CREATE TABLE WorkAreaView(name VARCHAR(32), releaseName VARCHAR(32), userLogin VARCHAR(32), state VARCHAR(16));
INSERT INTO WorkAreaView VALUES('w1', 'r1', 'bob', 'fix');
CREATE TABLE SizeView(name VARCHAR(16), userLogin VARCHAR(32), compName VARCHAR(32), releaseName VARCHAR(32), state VARCHAR(16), addDate VARCHAR(10), assignDate VARCHAR(10), lastUpdate VARCHAR(10), estimate VARCHAR(8), actual VARCHAR(8), reference VARCHAR(16), prefix VARCHAR(1));
INSERT INTO SizeView VALUES('101', 'bob', 'gui', 'r1', 'notReady', NULL, NULL, NULL, '2', NULL, NULL, 'd');
INSERT INTO SizeView VALUES('201', 'bob', 'gui', 'r1', 'notReady', NULL, NULL, NULL, '5', NULL, NULL, 'f');
CREATE TABLE TestView(workAreaName VARCHAR(32), releaseName VARCHAR(32), userLogin VARCHAR(32), state VARCHAR(16), environment VARCHAR(32));
INSERT INTO TestView VALUES('w1', 'r1', 'bob', 'ready', 'aix');
CREATE TABLE VerifyView(name VARCHAR(16), userLogin VARCHAR(32), state VARCHAR(16), addDate VARCHAR(10), assignDate VARCHAR(10), lastUpdate VARCHAR(10), abstractText VARCHAR(64), compName VARCHAR(32), releaseName VARCHAR(32), prefix VARCHAR(1));
INSERT INTO VerifyView VALUES('101', 'bob', 'ready', NULL, NULL, NULL, 'crash', 'gui', 'r1', 'd');
CREATE TABLE NotifyView(compName VARCHAR(32), userLogin VARCHAR(32), userName VARCHAR(64), address VARCHAR(64), addDate VARCHAR(10), interest VARCHAR(16));
INSERT INTO NotifyView VALUES('gui', 'bob', 'Bob Smith', 'bob@localhost', NULL, 'general');
