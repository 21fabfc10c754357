#!/usr/bin/env bash
# Copies a module's sources (src/main/java) into target/included-src, leaving out every path that
# build/excluded-sources.txt names (one path a line, relative to the project root; a folder leaves
# out all below it; '#' starts a comment). Both compilers read the copy. The list only shrinks as
# parts of the first commit come into the build.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${ROOT:?}"
out="$BUILD_DIR/included-src"
rm -rf "$out" && mkdir -p "$out"
[ -d "$BASEDIR/src/main/java" ] && cp -r "$BASEDIR/src/main/java/." "$out/"
module="$(realpath --relative-to="$ROOT" "$BASEDIR")"
left=0
while read -r path _; do
  case "$path" in ""|"#"*) continue ;; esac
  case "$path" in "$module/src/main/java/"*) ;; *) continue ;; esac
  rel="${path#"$module/src/main/java/"}"
  [ -e "$out/$rel" ] || { echo "[included-sources] no such path: $path" >&2; exit 1; }
  rm -rf "${out:?}/$rel"; left=$((left + 1))
done < "$ROOT/build/excluded-sources.txt"
echo "[included-sources] $module: $(find "$out" -type f | wc -l) files in the build, $left paths left out"
