#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project folder.
# Copies the app's sources (src/main/java) and the library stand-ins (stubs/java) to target/app-src,
# less the first-commit files that are not in the build yet: tools/not-built.txt, one path a line,
# relative to src/main/java ('#' starts a comment). kotlinc and javac both compile target/app-src.
set -euo pipefail
T=target/app-src
rm -rf "$T" && mkdir -p "$T"
sed 's/#.*//; s/[[:space:]]*$//; /^$/d' tools/not-built.txt > target/not-built.lst
(cd src/main/java && find . -type f | sed 's|^\./||' | grep -vxF -f ../../../target/not-built.lst) > target/built.lst || true
tar -C src/main/java -cf - -T target/built.lst | tar -C "$T" -xf -
if [ -d stubs/java ]; then cp -r stubs/java/. "$T/"; fi
