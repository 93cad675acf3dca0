-- Stand-in data of the family server's web interface (005_tcgr):
-- the defects and their history, as the views defectview and historyview show them.
CREATE TABLE defectview (
  name       VARCHAR(32) PRIMARY KEY,
  state      VARCHAR(16),
  component  VARCHAR(32),
  owner      VARCHAR(32),
  lastUpdate VARCHAR(19),
  abstract   VARCHAR(128)
);
CREATE TABLE historyview (
  defectName VARCHAR(32),
  action     VARCHAR(16),
  adddate    VARCHAR(19),
  userLogin  VARCHAR(32)
);
INSERT INTO defectview VALUES
  ('32700', 'closed',   'tcmerge', 'jsmith', '2026/09/20 16:00:00', 'Merge window too small'),
  ('32701', 'open',     'tcadmin', 'akhan',  '2026/09/28 09:12:00', 'Imported without history'),
  ('32702', 'working',  'tcadmin', 'akhan',  '2026/10/10 11:00:00', 'Host list not sorted'),
  ('32703', 'open',     'automrg', 'bwong',  '2026/10/02 08:30:00', 'Exit code wrong on conflict'),
  ('32704', 'verify',   'tcmerge', 'jsmith', '2026/10/20 15:45:00', 'Help page missing'),
  ('32705', 'returned', 'tcgr',    'mrossi', '2026/10/27 10:00:00', 'Chart shows no weeks'),
  ('32706', 'working',  'tcgr',    'mrossi', '2026/11/02 13:20:00', 'Dates in wrong locale'),
  ('32708', 'closed',   'tcadmin', 'akhan',  '2026/11/20 17:05:00', 'Server stop hangs'),
  ('32709', 'closed',   'automrg', 'bwong',  '2026/11/25 12:00:00', 'Directory merge skips links'),
  ('32710', 'open',     'tcmerge', 'jsmith', '2026/11/03 09:00:00', 'Toolbar icons blank');
INSERT INTO historyview VALUES
  ('32700', 'open',   '2026/09/01 10:00:00', 'jsmith'),
  ('32700', 'accept', '2026/09/05 10:00:00', 'jsmith'),
  ('32700', 'verify', '2026/09/10 10:00:00', 'jsmith'),
  ('32700', 'close',  '2026/09/20 16:00:00', 'jsmith'),
  ('32702', 'open',   '2026/09/25 14:00:00', 'akhan'),
  ('32702', 'assign', '2026/09/26 09:00:00', 'akhan'),
  ('32702', 'accept', '2026/10/09 10:30:00', 'akhan'),
  ('32702', 'note',   '2026/10/10 11:00:00', 'akhan'),
  ('32703', 'open',   '2026/10/02 08:30:00', 'bwong'),
  ('32704', 'open',   '2026/10/05 09:00:00', 'jsmith'),
  ('32704', 'accept', '2026/10/06 09:30:00', 'jsmith'),
  ('32704', 'modify', '2026/10/07 12:00:00', 'jsmith'),
  ('32704', 'verify', '2026/10/20 15:45:00', 'jsmith'),
  ('32705', 'open',   '2026/10/12 08:00:00', 'mrossi'),
  ('32705', 'return', '2026/10/27 10:00:00', 'mrossi'),
  ('32706', 'open',   '2026/10/15 11:00:00', 'mrossi'),
  ('32706', 'accept', '2026/11/02 13:20:00', 'mrossi'),
  ('32708', 'open',   '2026/10/01 07:45:00', 'akhan'),
  ('32708', 'accept', '2026/10/03 10:00:00', 'akhan'),
  ('32708', 'verify', '2026/11/10 16:00:00', 'akhan'),
  ('32708', 'close',  '2026/11/20 17:05:00', 'akhan'),
  ('32709', 'open',   '2026/10/08 09:00:00', 'bwong'),
  ('32709', 'accept', '2026/10/09 09:00:00', 'bwong'),
  ('32709', 'verify', '2026/10/30 14:00:00', 'bwong'),
  ('32709', 'close',  '2026/11/25 12:00:00', 'bwong'),
  ('32710', 'open',   '2026/11/03 09:00:00', 'jsmith');
