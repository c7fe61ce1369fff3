#!/usr/bin/env bash
# Starts the game under Robolectric and plays it from the terminal: commands on standard input,
# one a line (tap X Y, down/move/up X Y, key N, back, wait N, pause, resume, quit), one line of
# screen state after each. The order server stand-in runs beside it while it plays.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test < /dev/null >&2
java stubs/orderserver/OrderServer.java < /dev/null > target/orderserver.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
java -Djdk.net.hosts.file=stubs/hosts -Drobolectric.usePreinstrumentedJars=false \
	-cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/test.classpath)" \
	cn.aldavex.godwars.GameHost 2> target/play.log
