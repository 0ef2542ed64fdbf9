#!/bin/bash
# Compile with every "does not compile yet" file of excluded-sources.txt put back (the list is restored after), so
# each file shows its own errors instead of the cascade of the files it waits on.
# usage: tools/all-in.sh REPO_DIR      log: REPO_DIR/target/fp/k_all.log (kotlinc; javac runs only once kotlinc passes)
D=$(cd "${1:-.}" && pwd); cd "$D" || exit 2
mkdir -p target/fp && cp excluded-sources.txt target/fp/ex.bak
sed -i '/does not compile yet/d' excluded-sources.txt
tools/fast-compile.sh "$D"; rc=$?
cp target/fp/k.log target/fp/k_all.log
cp target/fp/ex.bak excluded-sources.txt
exit $rc
