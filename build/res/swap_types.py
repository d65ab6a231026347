#!/usr/bin/env python3
"""Post-link fix-up of an aapt 1 resource package, so its ids match com.norletix.go_app.R (numbered as aapt2
numbers types: anim 0x7f01, attr 0x7f04, navigation 0x7f11).
aapt 1 must put attr first (0x7f01) and has no navigation type, so link.sh links with anim at 0x7f04 and the
navigation graphs as type "transition" (0x7f11). This swaps types 01 and 04 of package 0x7f everywhere
(type chunks, type names, every reference in resources.arsc and in each compiled XML file) and renames the
type "transition" to "navigation"; with --java DIR it does the same in the R.java files aapt wrote.
Usage: swap_types.py APK [--java DIR]"""
import struct, sys, zipfile, os, re

A, B = 0x01, 0x04
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute

def remap(v):
    if (v >> 24) == 0x7f:
        t = (v >> 16) & 0xff
        if t == A: return (v & 0xff00ffff) | (B << 16)
        if t == B: return (v & 0xff00ffff) | (A << 16)
    return v

def patch_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    n = remap(v)
    if n != v: struct.pack_into('<I', buf, off, n)

def patch_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES: patch_u32(buf, off + 4)

def pool_strings(buf, off):
    """Returns [(data offset, byte length, is_utf8)] for each string of the pool chunk at off."""
    hsize, size = struct.unpack_from('<HI', buf, off + 2)
    count, styles, flags, sstart, _ = struct.unpack_from('<IIIII', buf, off + 8)
    utf8 = bool(flags & 0x100)
    out = []
    for i in range(count):
        so = off + sstart + struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
        if utf8:
            p = so
            n = buf[p]; p += 2 if n & 0x80 else 1
            n = buf[p]
            if n & 0x80: n = ((n & 0x7f) << 8) | buf[p + 1]; p += 2
            else: p += 1
            out.append((p, n, True))
        else:
            n = struct.unpack_from('<H', buf, so)[0]; p = so + 2
            if n & 0x8000: n = ((n & 0x7fff) << 16) | struct.unpack_from('<H', buf, p)[0]; p += 2
            out.append((p, 2 * n, False))
    return out

def get_str(buf, s):
    p, n, u8 = s
    return bytes(buf[p:p + n]).decode('utf-8' if u8 else 'utf-16-le')

def set_str(buf, s, text):
    p, n, u8 = s
    data = text.encode('utf-8' if u8 else 'utf-16-le')
    assert len(data) == n, (text, n)
    buf[p:p + n] = data

def patch_arsc(buf):
    assert struct.unpack_from('<H', buf, 0)[0] == 0x0002
    hsize, size = struct.unpack_from('<HI', buf, 2)
    off = hsize
    while off < size:
        ctype, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            patch_package(buf, off, chs, csz)
        off += csz

def patch_package(buf, off, hsize, size):
    pid = struct.unpack_from('<I', buf, off + 8)[0]
    if pid != 0x7f: return
    type_strings = struct.unpack_from('<I', buf, off + 8 + 4 + 256)[0]
    ts = pool_strings(buf, off + type_strings)
    names = [get_str(buf, s) for s in ts]
    # swap the names at indexes A-1 and B-1 (attr <-> anim: same length) and rename transition
    na, nb = names[A - 1], names[B - 1]
    assert (na, nb) == ('attr', 'anim'), (na, nb)
    set_str(buf, ts[A - 1], nb); set_str(buf, ts[B - 1], na)
    for i, n in enumerate(names):
        if n == 'transition': set_str(buf, ts[i], 'navigation')
    p = off + hsize
    end = off + size
    while p < end:
        ctype, chs, csz = struct.unpack_from('<HHI', buf, p)
        if ctype in (0x0201, 0x0202):
            tid = buf[p + 8]
            if tid == A: buf[p + 8] = B
            elif tid == B: buf[p + 8] = A
        if ctype == 0x0201:
            patch_type(buf, p, chs, csz)
        p += csz

def patch_type(buf, p, hsize, size):
    flags = buf[p + 9]
    count, start = struct.unpack_from('<II', buf, p + 12)
    sparse = flags & 0x01
    for i in range(count):
        if sparse:
            o = struct.unpack_from('<H', buf, p + hsize + 4 * i + 2)[0] * 4
        else:
            o = struct.unpack_from('<I', buf, p + hsize + 4 * i)[0]
            if o == 0xffffffff: continue
        e = p + start + o
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # complex: ResTable_map_entry
            patch_u32(buf, e + 8)  # parent
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for j in range(n):
                patch_u32(buf, m)          # name (an attr id)
                patch_value(buf, m + 4)
                m += 12
        else:
            patch_value(buf, e + esize)

def patch_xml(buf):
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003: return False
    hsize, size = struct.unpack_from('<HI', buf, 2)
    off = hsize
    while off < size:
        ctype, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:  # resource map
            for q in range(off + chs, off + csz, 4): patch_u32(buf, q)
        elif ctype == 0x0102:  # start element
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                a = ext + astart + k * asize
                patch_value(buf, a + 12)
        elif ctype == 0x0104:  # CDATA
            patch_value(buf, off + chs + 4)
        off += csz
    return True

def patch_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                patch_arsc(data)
            elif info.filename.endswith('.xml'):
                patch_xml(data)
            zout.writestr(info, bytes(data), compress_type=info.compress_type)
    os.replace(tmp, path)

def patch_java(d):
    for dp, dn, fn in os.walk(d):
        for f in fn:
            if f != 'R.java': continue
            p = os.path.join(dp, f)
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'0x7f0([14])', lambda m: '0x7f0' + ('4' if m.group(1) == '1' else '1'), t)
            t = t.replace('public static final class transition {', 'public static final class navigation {')
            open(p, 'w', encoding='utf-8').write(t)

if __name__ == '__main__':
    patch_apk(sys.argv[1])
    if '--java' in sys.argv:
        patch_java(sys.argv[sys.argv.index('--java') + 1])
