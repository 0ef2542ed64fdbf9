package challenge.setup
