#!/usr/bin/env bash
# Starts the content-server stand-in on 127.0.0.1:8765, launches the app under Robolectric as a
# phone's launcher does (StartApp), prints the texts on screen and writes target/start-home.png.
set -euo pipefail
cd "$(dirname "$0")/../.."
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/content >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dremoteconfig.url=http://127.0.0.1:8765/config.json
