#!/usr/bin/env bash
# Builds, starts the stub backend, then runs the app on the stub device; commands come from stdin.
set -e
cd "$(dirname "$0")/.."
LOG=$(mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test 2>&1) \
  || { echo "$LOG"; exit 1; }
CP="target/test-classes:target/classes:$(cat target/cp.txt)"
PORT=$(sed -n 's/.*"backend_url"[^"]*"[^"]*:\([0-9][0-9]*\).*/\1/p' src/main/assets/application_settings.json | head -n 1)
PORT=${PORT:-8765}
java -cp "$CP" stub.backend.BackendServerKt stubs/backend/data.json "$PORT" </dev/null > >(tee target/backend.log | grep --line-buffered "^SMS") 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null' EXIT
for _ in $(seq 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  kill -0 $BACKEND 2>/dev/null || { cat target/backend.log; exit 1; }
  sleep 0.2
done
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging.enabled=false \
  -cp "$CP" org.junit.runner.JUnitCore stub.device.Device \
  2> >(grep -v 'WARN: Android SDK .* requires Java' >&2)
