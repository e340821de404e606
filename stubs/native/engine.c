/*
 * Stand-in for the native "engine" library that lvmgui's Engine class loads: the host system's
 * logical volume manager, a device that is not rebuilt. It implements only the natives the GUI
 * calls, and fills the Java structs by their field names and types from a small disk description
 * file, named by the Java system property engine.disks (default: disks.txt in the working folder).
 *
 * Disk description file, one entry a line, '#' starts a comment, fields separated by blanks:
 *   drive <name> <size MB>                the partitions and free space after it are on it
 *   partition <name> <size MB> <type> <primary|logical> [active]     type a number, e.g. 0x07
 *   free <size MB>                        free space on the drive
 *   volume <name> <letter|-> <compatibility|lvm> <file system> <partition name>...
 *                                         letter - makes the volume hidden
 *   bootmanager <timeout s> <normal|advanced>   Boot Manager installed; timeout 0: no timer
 *   bootmenu <volume or partition name>   a Boot Manager menu entry; the first is the default
 *
 * Indexes passed in are 0-based. Partition status: 0 free space, 1 in a volume, 2 available.
 * Handles: drives 100+, partitions 1000+, volumes 2000+.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

#define MAXNAME 64
#define MAXDRIVES 16
#define MAXPARTS 64
#define MAXVOLS 64
#define MAXMENU 32

typedef struct {
    char name[MAXNAME];
    int size;
    int type;
    int primary;
    int active;
    int status;
    int handle;
    int volume;            /* index into vols, -1 if none */
} part_t;

typedef struct {
    char name[MAXNAME];
    int size;
    int handle;
    int nparts;
    part_t parts[MAXPARTS];
} drive_t;

typedef struct {
    char name[MAXNAME];
    char letter;           /* 0: hidden */
    int compatibility;
    char fs[MAXNAME];
    int handle;
    int nparts;
    int size;
} vol_t;

static drive_t drives[MAXDRIVES];
static int ndrives;
static vol_t vols[MAXVOLS];
static int nvols;
static int bm_installed, bm_timeout, bm_advanced;
static int menu_handle[MAXMENU], menu_is_volume[MAXMENU];
static int nmenu;

static part_t *find_part(const char *name)
{
    int d, p;
    for (d = 0; d < ndrives; d++)
        for (p = 0; p < drives[d].nparts; p++)
            if (drives[d].parts[p].status != 0 && strcmp(drives[d].parts[p].name, name) == 0)
                return &drives[d].parts[p];
    return NULL;
}

static void copy_name(char *to, const char *from)
{
    strncpy(to, from, MAXNAME - 1);
    to[MAXNAME - 1] = 0;
}

static void load(const char *file)
{
    char line[1024];
    int lineno = 0, nexthandle = 1000;
    FILE *f = fopen(file, "r");

    ndrives = nvols = nmenu = 0;
    bm_installed = bm_timeout = bm_advanced = 0;
    if (f == NULL) {
        fprintf(stderr, "engine stand-in: cannot open disk description %s\n", file);
        return;
    }
    while (fgets(line, sizeof line, f) != NULL) {
        char *w[40];
        int n = 0;
        char *s = strchr(line, '#');
        lineno++;
        if (s) *s = 0;
        for (s = strtok(line, " \t\r\n"); s && n < 40; s = strtok(NULL, " \t\r\n")) w[n++] = s;
        if (n == 0) continue;
        if (strcmp(w[0], "drive") == 0 && n >= 3 && ndrives < MAXDRIVES) {
            drive_t *d = &drives[ndrives];
            memset(d, 0, sizeof *d);
            copy_name(d->name, w[1]);
            d->size = atoi(w[2]);
            d->handle = 100 + ndrives;
            ndrives++;
        } else if ((strcmp(w[0], "partition") == 0 && n >= 5) || (strcmp(w[0], "free") == 0 && n >= 2)) {
            drive_t *d;
            part_t *p;
            if (ndrives == 0 || drives[ndrives - 1].nparts >= MAXPARTS) {
                fprintf(stderr, "engine stand-in: %s line %d: no drive for it\n", file, lineno);
                continue;
            }
            d = &drives[ndrives - 1];
            p = &d->parts[d->nparts++];
            memset(p, 0, sizeof *p);
            p->handle = nexthandle++;
            p->volume = -1;
            if (w[0][0] == 'f') {
                p->size = atoi(w[1]);
                p->status = 0;
            } else {
                copy_name(p->name, w[1]);
                p->size = atoi(w[2]);
                p->type = (int) strtol(w[3], NULL, 0);
                p->primary = strcmp(w[4], "primary") == 0;
                p->active = n > 5 && strcmp(w[5], "active") == 0;
                p->status = 2;
            }
        } else if (strcmp(w[0], "volume") == 0 && n >= 6 && nvols < MAXVOLS) {
            vol_t *v = &vols[nvols];
            int i;
            memset(v, 0, sizeof *v);
            copy_name(v->name, w[1]);
            v->letter = (w[2][0] == '-') ? 0 : (char) toupper((unsigned char) w[2][0]);
            v->compatibility = strcmp(w[3], "compatibility") == 0;
            copy_name(v->fs, w[4]);
            v->handle = 2000 + nvols;
            for (i = 5; i < n; i++) {
                part_t *p = find_part(w[i]);
                if (p == NULL || p->volume >= 0) {
                    fprintf(stderr, "engine stand-in: %s line %d: no free partition %s\n", file, lineno, w[i]);
                    continue;
                }
                p->volume = nvols;
                p->status = 1;
                v->nparts++;
                v->size += p->size;
            }
            nvols++;
        } else if (strcmp(w[0], "bootmanager") == 0 && n >= 3) {
            bm_installed = 1;
            bm_timeout = atoi(w[1]);
            bm_advanced = strcmp(w[2], "advanced") == 0;
        } else if (strcmp(w[0], "bootmenu") == 0 && n >= 2 && nmenu < MAXMENU) {
            int i, found = 0;
            for (i = 0; i < nvols && !found; i++) {
                if (strcmp(vols[i].name, w[1]) == 0) {
                    menu_handle[nmenu] = vols[i].handle;
                    menu_is_volume[nmenu++] = 1;
                    found = 1;
                }
            }
            if (!found) {
                part_t *p = find_part(w[1]);
                if (p != NULL) {
                    menu_handle[nmenu] = p->handle;
                    menu_is_volume[nmenu++] = 0;
                    found = 1;
                }
            }
            if (!found) fprintf(stderr, "engine stand-in: %s line %d: no volume or partition %s\n", file, lineno, w[1]);
        } else {
            fprintf(stderr, "engine stand-in: %s line %d: not understood\n", file, lineno);
        }
    }
    fclose(f);
}

/* setting fields by name and type */

static void set_int(JNIEnv *env, jobject o, const char *name, jint v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I");
    if (id) (*env)->SetIntField(env, o, id, v);
}

static void set_bool(JNIEnv *env, jobject o, const char *name, int v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "Z");
    if (id) (*env)->SetBooleanField(env, o, id, v ? JNI_TRUE : JNI_FALSE);
}

static void set_byte(JNIEnv *env, jobject o, const char *name, int v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "B");
    if (id) (*env)->SetByteField(env, o, id, (jbyte) v);
}

static void set_char(JNIEnv *env, jobject o, const char *name, int v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "C");
    if (id) (*env)->SetCharField(env, o, id, (jchar) v);
}

static void set_string(JNIEnv *env, jobject o, const char *name, const char *v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "Ljava/lang/String;");
    if (id) (*env)->SetObjectField(env, o, id, (*env)->NewStringUTF(env, v));
}

/* the natives */

JNIEXPORT void JNICALL Java_Engine_openEngine(JNIEnv *env, jobject self)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID gp = (*env)->GetStaticMethodID(env, sys, "getProperty",
        "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring file = (jstring) (*env)->CallStaticObjectMethod(env, sys, gp,
        (*env)->NewStringUTF(env, "engine.disks"), (*env)->NewStringUTF(env, "disks.txt"));
    const char *path = (*env)->GetStringUTFChars(env, file, NULL);
    load(path);
    (*env)->ReleaseStringUTFChars(env, file, path);
}

JNIEXPORT void JNICALL Java_Engine_closeEngine(JNIEnv *env, jobject self)
{
    ndrives = nvols = nmenu = 0;
    bm_installed = 0;
}

JNIEXPORT jint JNICALL Java_Engine_getNumDrives(JNIEnv *env, jobject self)
{
    return ndrives;
}

JNIEXPORT jint JNICALL Java_Engine_getNumVolumes(JNIEnv *env, jobject self)
{
    return nvols;
}

JNIEXPORT void JNICALL Java_Engine_getDriveControlData(JNIEnv *env, jobject self, jobject o, jint i)
{
    drive_t *d;
    int p, largest = 0, used = 0;
    if (i < 0 || i >= ndrives) return;
    d = &drives[i];
    for (p = 0; p < d->nparts; p++) {
        used += d->parts[p].size;
        if (d->parts[p].status == 0 && d->parts[p].size > largest) largest = d->parts[p].size;
    }
    set_int(env, o, "Drive_Number", i + 1);
    set_int(env, o, "Drive_Size", d->size);
    set_bool(env, o, "Drive_Is_PRM", 0);
    set_int(env, o, "Drive_Largest_Free_MB", largest);
    set_int(env, o, "Drive_Handle", d->handle);
    set_int(env, o, "Drive_NumPartitions", d->nparts);
    set_int(env, o, "Drive_MaxNumPartitions", MAXPARTS);
    set_string(env, o, "Drive_Name", d->name);
    /* partitions that do not fit on the drive: its table cannot be right */
    set_bool(env, o, "Corrupt_Partition_Table", used > d->size);
    set_bool(env, o, "Unusable", 0);
    set_bool(env, o, "IO_Error", 0);
}

JNIEXPORT jint JNICALL Java_Engine_getNumPartitions(JNIEnv *env, jobject self, jint i)
{
    if (i < 0 || i >= ndrives) return 0;
    return drives[i].nparts;
}

JNIEXPORT void JNICALL Java_Engine_getPartitionInformation(JNIEnv *env, jobject self, jobject o, jint d, jint i)
{
    part_t *p;
    vol_t *v;
    if (d < 0 || d >= ndrives || i < 0 || i >= drives[d].nparts) return;
    p = &drives[d].parts[i];
    v = p->volume >= 0 ? &vols[p->volume] : NULL;
    set_string(env, o, "Partition_Name", p->name);
    set_int(env, o, "Partition_Size", p->size);
    set_byte(env, o, "Partition_Type", p->type);
    set_byte(env, o, "Partition_Status", p->status);
    set_string(env, o, "Volume_Name", v ? v->name : "");
    set_int(env, o, "Volume_Handle", v ? v->handle : 0);
    set_int(env, o, "Partition_Handle", p->handle);
    set_char(env, o, "Volume_Drive_Letter", v ? v->letter : 0);
    set_bool(env, o, "Spanned_Volume", v && v->nparts > 1);
    set_bool(env, o, "Primary_Partition", p->primary);
    set_byte(env, o, "Active_Flag", p->active ? 0x80 : 0);
    set_byte(env, o, "OS_Flag", 0);
    set_string(env, o, "File_System_Name", v ? v->fs : "");
}

JNIEXPORT void JNICALL Java_Engine_getVolumeControlData(JNIEnv *env, jobject self, jobject o, jint i)
{
    vol_t *v;
    if (i < 0 || i >= nvols) return;
    v = &vols[i];
    set_string(env, o, "Volume_Name", v->name);
    set_int(env, o, "Volume_Size", v->size);
    set_int(env, o, "Partition_Count", v->nparts);
    set_bool(env, o, "Compatibility_Volume", v->compatibility);
    set_byte(env, o, "Device_Type", 0);
    set_char(env, o, "Drive_Letter_Preference", v->letter);
    set_char(env, o, "Current_Drive_Letter", v->letter);
    set_char(env, o, "Initial_Drive_Letter", v->letter);
    set_byte(env, o, "Status", v->letter ? 3 : 6);
    set_string(env, o, "File_System_Name", v->fs);
    set_int(env, o, "Volume_Handle", v->handle);
    set_int(env, o, "Drive_Letter_Conflict", 0);
}

JNIEXPORT jboolean JNICALL Java_Engine_isBootManagerInstalled(JNIEnv *env, jobject self)
{
    return bm_installed ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_Engine_getBMitems(JNIEnv *env, jobject self)
{
    return bm_installed ? nmenu : 0;
}

JNIEXPORT void JNICALL Java_Engine_getBMInformation(JNIEnv *env, jobject self, jobject o, jint i)
{
    if (i < 0 || i >= nmenu) return;
    set_int(env, o, "handle", menu_handle[i]);
    set_bool(env, o, "volume", menu_is_volume[i]);
}

JNIEXPORT jint JNICALL Java_Engine_getBMOptions(JNIEnv *env, jobject self, jobject o)
{
    if (!bm_installed) return 1;
    set_int(env, o, "Handle", nmenu > 0 ? menu_handle[0] : 0);
    set_bool(env, o, "Handle_Is_Volume", nmenu > 0 && menu_is_volume[0]);
    set_bool(env, o, "Timer_Active", bm_timeout > 0);
    set_int(env, o, "Time_Out_Value", bm_timeout);
    set_bool(env, o, "Advanced_Mode", bm_advanced);
    return 0;
}
