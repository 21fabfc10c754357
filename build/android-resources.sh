#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (no Gradle, no Android SDK).
#
# Run by exec-maven-plugin in the generate-sources phase, after maven-dependency-plugin's
# build-classpath goal wrote the ordered lists of AAR files (initialize phase):
#   target/aar/main-aars.txt  AARs of scope compile/runtime      (':'-separated, Maven's order)
#   target/aar/test-aars.txt  AARs of every scope, test included (':'-separated, Maven's order)
#
# It
#   1. unpacks every AAR into target/aar/NN-<artifactId>-<version>/ (NN keeps Maven's order),
#   2. extracts each AAR's classes.jar and libs/*.jar into target/classes (main AARs) or
#      target/test-classes (test-only AARs such as androidx.test:monitor). Both directories are
#      on Maven's compile/test class paths, so no system-scope dependency is needed (a system
#      path to a file made during the build cannot work: Maven resolves it before the first
#      plugin runs),
#   3. links the app's res and every AAR's res against Debian's framework-res.apk (API 29):
#        target/generated-sources/r/**/R.java  app package + every AAR package, except those in
#                                              AAPT_EXCLUDE_PACKAGES (hand-written R classes)
#        $RESOURCE_APK                         resources.arsc + compiled res/ + binary manifest,
#                                              read by Robolectric (binary resources mode) via
#                                              com/android/tools/test_config.properties
#      with Debian's aapt2 (compile + link; public.xml pins ids of any type)
#
# Environment (set by the pom):
#   BASEDIR, BUILD_DIR, JAR_TOOL, ANDROID_JAR, APP_PACKAGE, RESOURCE_APK,
#   AAPT_EXCLUDE_PACKAGES (':'-separated), MIN_SDK, TARGET_SDK
#   optional: ANDROID_MANIFEST, ANDROID_RES, ANDROID_ASSETS (default: src/main/...)
#   LIB_RES       res dirs of the reactor's library modules (':'-separated), linked above the AARs
#   LIB_PACKAGES  their R packages (':'-separated), added to --extra-packages
#   R_PACKAGE     the app's R package when it differs from the manifest's package
#   LIBRARY=true  a library module: R with non-final ids for its own package only, no AAR R
#                 classes (the app that links the library writes the final ones)
set -euo pipefail

[ -n "${APP_PACKAGE:-}" ] || { echo "[android-resources] no android.package (the aggregator): nothing to link"; exit 0; }
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${JAR_TOOL:?}" "${ANDROID_JAR:?}" "${APP_PACKAGE:?}" "${RESOURCE_APK:?}"
AAPT_EXCLUDE_PACKAGES="${AAPT_EXCLUDE_PACKAGES:-}"
LIB_RES="${LIB_RES:-}"
LIB_PACKAGES="${LIB_PACKAGES:-}"
R_PACKAGE="${R_PACKAGE:-}"
LIBRARY="${LIBRARY:-false}"
MIN_SDK="${MIN_SDK:-21}"
TARGET_SDK="${TARGET_SDK:-34}"

AAR_DIR="$BUILD_DIR/aar"
WORK="$BUILD_DIR/android"
CLASSES="$BUILD_DIR/classes"
TEST_CLASSES="$BUILD_DIR/test-classes"
R_DIR="$BUILD_DIR/generated-sources/r"
MANIFEST="${ANDROID_MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}"
APP_RES="${ANDROID_RES:-$BASEDIR/src/main/res}"
APP_ASSETS="${ANDROID_ASSETS:-$BASEDIR/src/main/assets}"
[ -d "$APP_RES" ] || { APP_RES="$WORK/empty-res"; mkdir -p "$APP_RES"; }

log() { echo "[android-resources] $*"; }
die() { echo "[android-resources] ERROR: $*" >&2; exit 1; }

command -v aapt2 >/dev/null 2>&1 || die "aapt2 not found: apt-get install aapt android-framework-res"
[ -f "$ANDROID_JAR" ] || die "framework resources not found: $ANDROID_JAR (apt-get install android-framework-res)"
[ -x "$JAR_TOOL" ] || die "jar tool not found: $JAR_TOOL"
[ -f "$AAR_DIR/main-aars.txt" ] && [ -f "$AAR_DIR/test-aars.txt" ] || die "AAR lists missing in $AAR_DIR (dependency:build-classpath runs in initialize)"

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(read_list "$AAR_DIR/main-aars.txt")
mapfile -t ALL_AARS < <(read_list "$AAR_DIR/test-aars.txt")

mkdir -p "$AAR_DIR" "$WORK" "$CLASSES" "$TEST_CLASSES" "$BUILD_DIR/tmp"   # tmp: test JVM java.io.tmpdir

# ---- 1+2: unpack AARs, extract their classes (skipped while the AAR lists are unchanged) ----
stamp="$AAR_DIR/.unpacked"
want="$(cat "$AAR_DIR/main-aars.txt" "$AAR_DIR/test-aars.txt" | cksum)"
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$want" ] || [ ! -d "$CLASSES/androidx" ]; then
  find "$AAR_DIR" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  : > "$AAR_DIR/order.txt"
  i=0
  for aar in "${ALL_AARS[@]}"; do
    i=$((i + 1))
    name="$(printf '%02d' "$i")-$(basename "$aar" .aar)"
    dir="$AAR_DIR/$name"
    mkdir -p "$dir"
    (cd "$dir" && "$JAR_TOOL" xf "$aar")
    dest="$TEST_CLASSES"; scope=test
    for m in "${MAIN_AARS[@]}"; do [ "$m" = "$aar" ] && { dest="$CLASSES"; scope=main; break; }; done
    echo "$scope $name" >> "$AAR_DIR/order.txt"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$dest" && "$JAR_TOOL" xf "$j")
    done
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"
  echo "$want" > "$stamp"
  log "unpacked $i AARs (classes: main -> $CLASSES, test-only -> $TEST_CLASSES)"
fi

# ---- 3: resources ---------------------------------------------------------------------------
lib_res=()      # AAR res dirs, highest priority first (Maven's order)
packages=()
while read -r scope name; do
  [ "$scope" = main ] || continue
  dir="$AAR_DIR/$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then lib_res+=("$name"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  [ -n "$pkg" ] && packages+=("$pkg")
done < "$AAR_DIR/order.txt"

extra=()
[ "$LIBRARY" = true ] && packages=()
[ -n "$LIB_PACKAGES" ] && packages+=($(tr ':' ' ' <<< "$LIB_PACKAGES"))
for p in "${packages[@]}"; do
  [ "$p" = "${R_PACKAGE:-$APP_PACKAGE}" ] && continue
  case ":$AAPT_EXCLUDE_PACKAGES:" in *":$p:"*) continue ;; esac
  case " ${extra[*]-} " in *" $p "*) continue ;; esac
  extra+=("$p")
done
extra_args=()
[ ${#extra[@]} -gt 0 ] && extra_args=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
[ -n "$R_PACKAGE" ] && extra_args+=(--custom-package "$R_PACKAGE")
[ "$LIBRARY" = true ] && extra_args+=(--non-final-ids)
if [ ! -f "$MANIFEST" ]; then   # a library without a manifest: one naming its R package
  MANIFEST="$WORK/AndroidManifest.xml"
  echo "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"$APP_PACKAGE\"/>" > "$MANIFEST"
fi

R_NEW="$WORK/r-new"
rm -rf "$R_NEW" && mkdir -p "$R_NEW" "$R_DIR" "$(dirname "$RESOURCE_APK")"
rm -f "$RESOURCE_APK"

flat="$WORK/flat"
  rm -rf "$flat" && mkdir -p "$flat"
  # compile: one archive per res dir (no rewriting needed for aapt2)
  aapt2 compile --dir "$APP_RES" -o "$flat/app.flata"
  overlays=()
  for ((k=${#lib_res[@]}-1; k>=0; k--)); do            # lowest priority first ...
    n="${lib_res[$k]}"
    aapt2 compile --dir "$AAR_DIR/$n/res" -o "$flat/$n.flata"
    overlays+=(-R "$flat/$n.flata")
  done
  k=0
  for d in $(tr ':' ' ' <<< "$LIB_RES"); do            # ... the reactor's libraries ...
    [ -d "$d" ] || continue
    k=$((k + 1))
    aapt2 compile --dir "$d" -o "$flat/lib$k.flata"
    overlays+=(-R "$flat/lib$k.flata")
  done
  overlays+=(-R "$flat/app.flata")                     # ... the app last (wins)
  asset_args=(); [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
  cmd=(aapt2 link -o "$RESOURCE_APK"
       -I "$ANDROID_JAR"
       --manifest "$MANIFEST"
       --java "$R_NEW"
       "${extra_args[@]}"
       --auto-add-overlay
       --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
       "${asset_args[@]}"
       "${overlays[@]}")

printf '%q ' "${cmd[@]}" > "$WORK/aapt-command.txt"; echo >> "$WORK/aapt-command.txt"
log "$(cat "$WORK/aapt-command.txt")"
"${cmd[@]}"
[ -f "$RESOURCE_APK" ] || die "aapt2 wrote no $RESOURCE_APK"

# Move R.java files into place only where they changed, so that an unchanged resource set does
# not make kotlinc/javac recompile everything on the next build.
changed=0
while IFS= read -r -d '' f; do
  rel="${f#"$R_NEW"/}"
  if ! cmp -s "$f" "$R_DIR/$rel"; then
    mkdir -p "$(dirname "$R_DIR/$rel")" && cp "$f" "$R_DIR/$rel"; changed=$((changed + 1))
  fi
done < <(find "$R_NEW" -name '*.java' -print0)
while IFS= read -r -d '' f; do
  rel="${f#"$R_DIR"/}"
  [ -f "$R_NEW/$rel" ] || { rm -f "$f"; changed=$((changed + 1)); }
done < <(find "$R_DIR" -name '*.java' -print0)
log "R.java files updated: $changed"
log "aapt2: wrote $RESOURCE_APK and R.java for $APP_PACKAGE + ${#extra[@]} library packages (${#lib_res[@]} AARs with res)"
