#!/bin/bash
# Lays target/src: every source under src/main/java except the paths listed in build/excluded-sources.txt
# (one path a line, from the repository root; '#' starts a comment). With "true" as $1 nothing is left out,
# so that the compilers list every remaining error. Files are hard-linked, so target/src/X is src/main/java/X.
set -euo pipefail
cd "$(dirname "$0")/.."
ALL=${1:-false}
rm -rf target/src; mkdir -p target/src
LIST=build/excluded-sources.txt
if [ "$ALL" = true ]; then EXCL=/dev/null; else EXCL=$(mktemp); sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" > "$EXCL"; fi
cd src/main/java
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./#src/main/java/#' | sort |
  grep -vxF -f "$EXCL" | sed 's#^src/main/java/##' |
  while read -r f; do mkdir -p "../../../target/src/$(dirname "$f")"; ln "$f" "../../../target/src/$f" 2>/dev/null || cp "$f" "../../../target/src/$f"; done
echo "prepare-sources: $(find ../../../target/src -type f | wc -l) sources in the build" >&2
