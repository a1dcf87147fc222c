#!/usr/bin/env bash
# "Start the app" from the command line. A plain main() cannot run Android code: Robolectric
# must load the classes through its sandbox class loader, which only its JUnit runner sets up.
# So the app is started by a Robolectric test (AppStart: Application from the manifest,
# then the launcher activity), run here with JUnitCore on the class path Maven wrote.
# Usage: tools/run-app.sh [--build] [TestClass ...]     (default: kr.co.valratec.AppStart)
#   --build  first compiles with "mvn -q test-compile" (any earlier mvn test-compile/test will do)
# Same as: mvn -q test -Dtest=AppStart   (which also compiles, so it is slower)
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${1:-}" = --build ]; then
  shift
  mvn -q ${MAVEN_REPO_LOCAL:+-Dmaven.repo.local=$MAVEN_REPO_LOCAL} test-compile
fi
[ -f target/android/test-classpath.txt ] || { echo "run-app: build first (mvn test-compile)" >&2; exit 1; }
[ $# -gt 0 ] || set -- kr.co.valratec.AppStart
# maven.repo.local only matters when Maven used a non-default local repository: Robolectric
# looks there for org.robolectric:android-all (else it downloads it into ~/.m2).
exec java -Drobolectric.usePreinstrumentedJars=false \
  ${MAVEN_REPO_LOCAL:+-Dmaven.repo.local=$MAVEN_REPO_LOCAL} \
  -cp "target/test-classes:target/classes:$(cat target/android/test-classpath.txt)" \
  org.junit.runner.JUnitCore "$@"
