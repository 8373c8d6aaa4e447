#!/usr/bin/env python3
"""Packs the app's resources for Robolectric with Debian's aapt (run by Maven, from the project root).

Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res/ for aapt),
packs src/main/res, the libraries' res and src/main/assets into target/resources.ap_, and writes
the libraries' R classes to target/generated-sources/r. The app's own R.java is the committed one.

aapt 1 puts attr at type 0x01, where the committed R.java has anim; public.xml therefore pins anim
at 0x02 and this script exchanges types 0x01 and 0x02 in the packed table, its XML files and the
generated R classes.
"""
import re, shutil, struct, subprocess, sys, zipfile
from pathlib import Path

FRAMEWORK = sys.argv[1]
TARGET = Path("target")
AARS, CLASSES, GEN = TARGET / "aar", TARGET / "classes", TARGET / "generated-sources" / "r"
APK = TARGET / "resources.ap_"
APP_PACKAGE = "pisces.findyourfate.com"


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(AARS.glob("*.aar")):
        out = AARS / aar.stem
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [out / "classes.jar", *sorted((out / "libs").glob("*.jar"))]:
            if jar.exists():
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/")])
        packages.append(re.search(r'package="([^"]+)"', (out / "AndroidManifest.xml").read_text()).group(1))
        if (out / "res").is_dir():
            # aapt 1 knows no <id name="x"/> in values.
            for values in (out / "res").glob("values*/*.xml"):
                text = values.read_text(encoding="utf-8")
                values.write_text(re.sub(r"<id name=", '<item type="id" name=', text), encoding="utf-8")
            res_dirs.append(out / "res")
    return res_dirs, packages


def swap(value):
    """Exchanges the type ids 0x01 and 0x02 in a resource id of the app's package."""
    if value >> 16 in (0x7F01, 0x7F02):
        return value ^ 0x00030000
    return value


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference and attribute


def swap_value(buf, at):
    """Res_value at `at`: size(2) res0(1) dataType(1) data(4)."""
    if buf[at + 3] in REFERENCE_TYPES:
        struct.pack_into("<I", buf, at + 4, swap(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_word(buf, at):
    struct.pack_into("<I", buf, at, swap(struct.unpack_from("<I", buf, at)[0]))


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", buf, start)
        yield start, kind, header, size
        start += size


def swap_xml(data):
    buf = bytearray(data)
    for at, kind, header, size in chunks(buf, 8, len(buf)):
        if kind == 0x0180:  # resource map: the attribute ids
            for word in range(at + header, at + size, 4):
                swap_word(buf, word)
        elif kind == 0x0102:  # start element
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, at + 24)
            for i in range(attr_count):
                swap_value(buf, at + 16 + attr_start + i * attr_size + 12)
        elif kind == 0x0104:  # text
            swap_value(buf, at + 20)
    return bytes(buf)


def swap_string_pool(buf, at):
    """Exchanges the type names of 0x01 and 0x02, "attr" and "anim", both four letters long."""
    flags, strings_start = struct.unpack_from("<II", buf, at + 16)
    first, second = (at + strings_start + o for o in struct.unpack_from("<II", buf, at + 28))
    length = 7 if flags & 0x100 else 12  # UTF-8: two lengths, four bytes, NUL; UTF-16 likewise
    buf[first:first + length], buf[second:second + length] = buf[second:second + length], buf[first:first + length]


def swap_table(data):
    buf = bytearray(data)
    for package, kind, header, size in chunks(buf, 12, len(buf)):
        if kind != 0x0200:
            continue
        type_strings = struct.unpack_from("<I", buf, package + 268)[0]
        swap_string_pool(buf, package + type_strings)
        for at, kind, header, size in chunks(buf, package + header, package + size):
            if kind in (0x0201, 0x0202) and buf[at + 8] in (1, 2):
                buf[at + 8] ^= 3
            if kind != 0x0201:
                continue
            count, entries = struct.unpack_from("<II", buf, at + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", buf, at + header + i * 4)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = at + entries + offset
                entry_size, flags = struct.unpack_from("<HH", buf, entry)
                if not flags & 0x0001:
                    swap_value(buf, entry + entry_size)
                    continue
                swap_word(buf, entry + 8)  # parent style
                for m in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                    swap_word(buf, entry + entry_size + m * 12)
                    swap_value(buf, entry + entry_size + m * 12 + 4)
    return bytes(buf)


def swap_apk():
    packed = APK.with_suffix(".tmp")
    with zipfile.ZipFile(APK) as src, zipfile.ZipFile(packed, "w") as out:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            out.writestr(info, data)
    packed.replace(APK)
    for r in GEN.rglob("R.java"):
        r.write_text(re.sub(r"0x7f0[12][0-9a-f]{4}", lambda m: "0x%08x" % swap(int(m.group(0), 16)), r.read_text()))


def main():
    res_dirs, packages = unpack_aars()
    shutil.rmtree(GEN, ignore_errors=True)
    GEN.mkdir(parents=True)
    command = ["aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id", "-m",
               "-M", "src/main/AndroidManifest.xml", "-A", "src/main/assets", "-I", FRAMEWORK,
               "-F", str(APK), "-J", str(GEN), "--extra-packages", ":".join(packages), "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", str(res)]
    subprocess.run(command, check=True)
    swap_apk()
    (GEN / Path(*APP_PACKAGE.split(".")) / "R.java").unlink(missing_ok=True)


main()
