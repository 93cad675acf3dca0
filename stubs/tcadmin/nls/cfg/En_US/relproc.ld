prototype|none
trackOnly|track
full|track
full|approval
full|fix
full|driver
full|test
