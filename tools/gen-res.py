#!/usr/bin/env python3
"""Generate src/main/res and src/main/AndroidManifest.xml from the code.

Not to be rerun over src/main/res: its texts (strings.xml, the layouts' words) have since been written
by hand from each string's use. Write new resources by hand, or run it into another folder
(tools/gen-res.py /tmp/res /tmp/AndroidManifest.xml) and copy over only what is new.

The first commit has no res/: every resource is written here from what the code references.
- R.<type>.<name> references (src/main/java and stubs) -> values, layouts, drawables, menus ...
- literal ids (0x7f.... / 2131...... in the code, e.g. in the view binding classes) -> pinned in
  values/public.xml; binding classes -> one layout each, with the views they look up.
- the first commit's R.java files (kept in src, out of the build) -> pinned attr ids, so the
  generated R.styleable arrays and the recyclerview / navigation R values stay the same.
Names for literal ids: binding field names, else the tables below (written from each literal's use),
else a plain name after its lower neighbour. Texts: plain English from the use or the name.

usage: tools/gen-res.py [OUT_RES_DIR [OUT_MANIFEST]]   (default: src/main/res, src/main/AndroidManifest.xml)
Run it after a build has unpacked the AARs (target/aar): names the libraries define are not redefined.
"""
import os, re, sys, glob, shutil, struct, zlib, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]
OLD_R = ['com/health/sleeptracker/R.java', 'androidx/recyclerview/R.java', 'androidx/navigation/common/R.java']
OUT = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'src/main/res')
MANIFEST = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, 'src/main/AndroidManifest.xml')
AAR = os.path.join(ROOT, 'target/aar')
PKG = 'com.health.sleeptracker'
TYPES = {1: 'string', 2: 'anim', 4: 'array', 5: 'attr', 7: 'color', 8: 'dimen', 9: 'drawable', 0xb: 'id',
         0xe: 'layout', 0x11: 'mipmap'}
RTYPES = 'string|id|layout|drawable|color|dimen|mipmap|array|style|font|menu|raw|anim|animator|xml|' \
         'navigation|attr|styleable|bool|integer|plurals|interpolator'

# ---- names (and texts) of literal ids, written from each literal's use; names ascend with the id ----
STRINGS = {  # id: (name, text)
    0x13: ('Account_Login_Failed', 'Sign-in failed, please try again'),
    0x15: ('App_Rate_Thanks', 'Thanks for your rating!'), 0x16: ('Billing_Period_Week', 'week'),
    0x17: ('Bonus_Unlocked', 'Unlocked, enjoy!'), 0xf6: ('app_name', 'Sleep Tracker'),
    0x19c: ('default_web_client_id', 'sleep-tracker-web-client'), 0x2fa: ('go_share', 'Share'),
    0x324: ('hint_delete_title', 'Delete record?'), 0x348: ('home_alarm_default_msg', 'Good morning! Time to get up.'),
    0x37e: ('home_report_daily', 'Daily'), 0x37f: ('home_report_details', 'Details'),
    0x380: ('home_report_history', 'History'), 0x3bf: ('item_premium', 'Premium'),
    0x3cb: ('label_cancel', 'Cancel'), 0x3d6: ('label_choose_one', 'Please choose at least one'),
    0x3de: ('label_health_tips', 'Tips'), 0x3df: ('label_notice_terms', 'Subscription renews automatically. Cancel any time.'),
    0x404: ('label_ok_delete', 'Delete'), 0x405: ('label_ok_deleted', 'Deleted'),
    0x406: ('label_ok_deleted_hint', 'This item will be deleted. Continue?'), 0x407: ('label_ok_deleted_title', 'Delete'),
    0x40b: ('label_please_enter_name', 'Please enter a name'), 0x413: ('label_quit_cancel', 'Cancel'),
    0x414: ('label_quit_confirm', 'Confirm'), 0x415: ('label_quit_hint', 'Your record is not saved yet. Leave anyway?'),
    0x416: ('label_quit_title', 'Leave'), 0x430: ('male', 'Male'), 0x436: ('min_sec_format', '%1$s min %2$s s'),
    0x437: ('minutes_format', '%1$s min'), 0x455: ('mode_alarm_off', 'Off'), 0x490: ('native_story', 'Story'),
    0x4bc: ('night_dreams', 'Dreams'), 0x4f1: ('option_female', 'Female'), 0x52c: ('health_news', 'Health news'),
    0x537: ('page_report_average', 'Average '), 0x570: ('page_story_more', 'More'),
    0x573: ('page_white_noise', 'White noise'), 0x584: ('plan_empty_report', 'No plan data yet'),
    0x5a6: ('plan_notify_allow', 'Allow notifications'), 0x5b8: ('plan_record_cancel', 'Cancel'),
    0x5f3: ('plan_sleep_time_desc_1', 'You fall asleep early'), 0x5f4: ('plan_sleep_time_desc_2', 'You go to bed around midnight'),
    0x5f5: ('plan_sleep_time_desc_3', 'You stay up late'), 0x5fd: ('plan_sleep_time_title_1', 'Early bird'),
    0x5fe: ('plan_sleep_time_title_2', 'Regular sleeper'), 0x5ff: ('plan_sleep_time_title_3', 'Night owl'),
    0x600: ('plan_sleep_time_value_1', 'Before 10:00 PM'), 0x601: ('plan_sleep_time_value_2', '10:00 PM - 12:00 AM'),
    0x602: ('plan_sleep_time_value_3', 'After 12:00 AM'), 0x60d: ('plan_week_days_range', '%1$s-day report'),
    0x60e: ('plan_week_days_total', 'Average'), 0x60f: ('plan_week_days_total_n', 'Average of %1$s days'),
    0x610: ('plan_week_dur_gain_a', '%1$sh %2$smin more sleep than last period'),
    0x611: ('plan_week_dur_gain_b', '%1$sh %2$smin more sleep than in week one'),
    0x612: ('plan_week_dur_loss_a', '%1$sh %2$smin less sleep than last period'),
    0x613: ('plan_week_dur_loss_b', '%1$sh %2$smin less sleep than in week one'),
    0x614: ('plan_week_score_gain_a', 'Sleep score up %1$s points'),
    0x615: ('plan_week_score_gain_b', 'Sleep score up %1$s points since week one'),
    0x616: ('plan_week_score_loss_a', 'Sleep score down %1$s points'),
    0x618: ('plan_week_score_loss_b', 'Sleep score down %1$s points since week one'),
    0x619: ('plan_week_streak_1', 'Other tasks: %1$s days fewer'), 0x61a: ('plan_week_streak_2', 'Other tasks: %1$s days fewer this period'),
    0x61b: ('plan_week_streak_3', 'Other tasks: %1$s more days'), 0x61c: ('plan_week_streak_4', 'Other tasks: %1$s more days this period'),
    0x61d: ('plan_week_streak_5', '%1$s days fewer completed'), 0x61e: ('plan_week_streak_6', '%1$s days fewer completed this period'),
    0x61f: ('plan_week_streak_7', '%1$s more days completed'), 0x620: ('plan_week_streak_8', '%1$s more days completed this period'),
    0x621: ('plan_weekly_noise_up_a', 'Noise up %1$s dB'), 0x623: ('plan_weekly_noise_up_b', 'Noise up %1$s dB since week one'),
    0x624: ('plan_weekly_quiet_a', 'Noise down %1$s dB'), 0x625: ('plan_weekly_quiet_b', 'Noise down %1$s dB since week one'),
    0x64f: ('planclock_hours', '%1$s hours of sleep'), 0x650: ('planclock_less', 'Less than %1$s hours'),
    0x651: ('planclock_more', 'More than %1$s hours'), 0x654: ('planclock_my_plan', 'My sleep plan'),
    0x662: ('plantask_get_up', 'Get up on time'), 0x665: ('plantask_go_to_bed', 'Go to bed on time'),
    0x667: ('plantask_no_phone', 'Put the phone away'), 0x669: ('plantask_relax_music', 'Relaxing music'),
    0x66d: ('plantask_relax_music_min', 'Listen to music for %1$s min'), 0x673: ('plantask_screen_off', 'No phone %1$s min before bed'),
    0x676: ('plantask_sleep_in_time', 'Fall asleep within %1$s min'), 0x67f: ('plantask_summary', '%1$s-day plan summary'),
    0x684: ('plantask_week_report', 'Week %1$s report'), 0x68c: ('price_period_month', 'month'),
    0x68d: ('price_period_year', 'year'), 0x6b8: ('push_sleep_faq_title', 'Sleep question of the day'),
    0x6d7: ('recipe_tab', 'Recipes'), 0x6e9: ('show_less', 'Less'), 0x6f2: ('sleep_remind_default', 'Time to rest'),
    0x6f8: ('sleep_sound_empty', 'No recordings yet'), 0x6fd: ('sleep_sound_record_count', '%1$s recordings'),
    0x747: ('snore_feedback_submitting', 'Submitting...'), 0x749: ('so_same_time_exists', 'This time is already set'),
    0x757: ('sleep_science', 'Sleep science'), 0x770: ('sound_snore_record', 'Sleep sounds'),
    0x779: ('sr_score_max', 'Highest '), 0x77a: ('sr_score_min', 'Lowest '), 0x77b: ('sr_snore_max', 'Longest '),
    0x77c: ('sr_snore_min', 'Shortest '), 0x7ed: ('switch_getup_alarm', 'Wake-up alarm'),
    0x7ee: ('switch_sleep_alarm', 'Bedtime reminder'), 0x7f1: ('tab_report_ready', 'Your sleep report is ready'),
    0x7f3: ('tab_tips_faq', 'FAQ'), 0x7f7: ('timer_minutes', '%1$s min'), 0x7fa: ('timer_off', 'Timer off'),
    0x805: ('tips_repeat_list', 'list loop'), 0x807: ('tips_repeat_single', 'single loop'),
    0x809: ('to_bed_now', 'Go to sleep'), 0x81a: ('tr_duration_max', 'Longest '), 0x81b: ('tr_duration_min', 'Shortest '),
    0x82d: ('tr_monthly_alert', 'Your monthly sleep report is ready'), 0x83f: ('tr_mood_empty', 'How are you feeling today?'),
    0x841: ('tr_mood_no_note', 'No note'), 0x84f: ('tr_my_month_summary', 'See how you slept this month'),
    0x8ad: ('tr_noise_max', 'Loudest '), 0x8ae: ('tr_noise_min', 'Quietest '), 0x8b2: ('tst_downloading', 'Downloading...'),
    0x8d6: ('tst_loading_pay', 'Loading...'), 0x8f3: ('tst_mail_subject', 'Feedback on %1$s'),
    0x8f9: ('tst_syncing', 'Syncing...'), 0x910: ('up_delete_records_desc', 'The selected recordings will be deleted.'),
    0x912: ('up_delete_records_ok', 'Delete'), 0x915: ('up_delete_records_title', 'Delete recordings?'),
    0x91a: ('up_pay_tip', 'Payment is charged to your Google Play account.'),
    0x930: ('update_latest', 'You already have the latest version'), 0x933: ('view_now', 'View'),
    0x971: ('water_remind', 'Time to drink water'), 0x97e: ('week_days_count', '%1$s days'),
    0x9a7: ('week_report_avg', 'Average '), 0x9c5: ('you_cancelled_login', 'Sign-in cancelled'),
    0x9c7: ('you_current_mode', 'Playback is set to %1$s. Change it to play one track?'),
    0xa6e: ('your_subscription_period', 'Your subscription renews every %1$s'),
}
OTHERS = {  # type byte -> {entry: name}
    2: {0x3b: 'plan_enter', 0x3c: 'plan_pop_enter', 0x3d: 'plan_pop_exit', 0x3e: 'plan_slide_exit'},
    4: {0x0: 'alarm_messages', 0xb: 'chart_db_axis', 0xc: 'chart_duration_axis', 0xd: 'chart_duration_values',
        0xe: 'chart_score_axis', 0xf: 'chart_time_axis_12', 0x10: 'chart_time_axis_24', 0x11: 'chart_week_values'},
    7: {0x88: 'bg_color_primary', 0x89: 'bg_color_secondary', 0x8d: 'bg_placeholder', 0x8e: 'bg_selected',
        0x8f: 'bg_text_selected', 0x97: 'c_snoring', 0x98: 'c_today', 0xdd: 'collect_on', 0xe1: 'color_highlight',
        0x13b: 'color_weather_line', 0x14f: 'color_weather_text', 0x4ae: 'text_main', 0x4af: 'text_meta',
        0x4b0: 'text_muted', 0x4b1: 'text_news_highlight', 0x4b4: 'text_record_bg', 0x4b7: 'white'},
    9: {0x2b2: 'bg_item_last_round', 0x2c7: 'bg_lock_ad', 0x2da: 'bg_news_media_logo', 0x32c: 'bg_news_placeholder',
        0x347: 'bg_push_noise', 0x355: 'bg_tab_left', 0x35d: 'bg_tab_right', 0x3ba: 'bg_vip_lock',
        0x649: 'ic_plan_progress_1', 0x64a: 'ic_plan_progress_2', 0x64b: 'ic_plan_progress_3', 0x64c: 'ic_plan_progress_4',
        0x7a6: 'icon_music_task', 0x7aa: 'icon_news_placeholder', 0x7bf: 'icon_phone_task', 0x7cc: 'icon_push_breathe',
        0x7d2: 'icon_push_meditation', 0x7d3: 'icon_push_mood', 0x7d6: 'icon_push_science', 0x7d7: 'icon_push_sleep',
        0x7e1: 'icon_push_step', 0x908: 'icon_report_down', 0x909: 'icon_report_up', 0x957: 'icon_switch_off_bg',
        0x958: 'icon_switch_on', 0x959: 'icon_switch_on_bg', 0x95c: 'icon_switch_thumb', 0x968: 'icon_task_sleep',
        0x971: 'icon_task_wake', 0x9b2: 'img_blood_pressure', 0x9b3: 'img_blood_sugar', 0x9b8: 'img_book_answers',
        0x9bb: 'img_breathe', 0x9c5: 'img_crown_vip', 0x9e0: 'img_dreams', 0x9e4: 'img_emoji_default',
        0x9e5: 'img_face_normal', 0x9e7: 'img_face_smile', 0x9e8: 'img_face_tired', 0x9f6: 'img_footsteps',
        0xa01: 'img_heart_rate', 0xa09: 'img_horoscope', 0xa21: 'img_lock_ad', 0xa46: 'img_meditate',
        0xa76: 'img_noise_white', 0xa7f: 'img_pillow_test', 0xaa0: 'img_sleep_monitor', 0xaa3: 'img_sleep_science',
        0xab6: 'img_story', 0xada: 'img_vip_lock', 0xadc: 'img_water', 0xb02: 'item_music_icon'},
    0xb: {0x9be: 'navigation_articles', 0x9c7: 'navigation_home', 0x9c9: 'navigation_report',
          0x9cb: 'navigation_heart'},
    0xe: {0x2b8: 'item_animal_rank_row', 0x2bc: 'item_articles_row', 0x2d6: 'item_dream_detail_header',
          0x2d7: 'item_dream_detail_text', 0x2db: 'item_glucose_record', 0x2f6: 'item_news_card',
          0x2f7: 'item_news_content_image', 0x2f8: 'item_news_content_text', 0x302: 'item_pressure_record',
          0x303: 'item_result_mbti_feature', 0x304: 'item_result_mbti_type', 0x313: 'item_rv_horoscope_faq',
          0x318: 'item_shimmer_quiz', 0x31a: 'item_sleep_act_guide_row', 0x32d: 'item_sleep_my_record_day',
          0x32f: 'item_sleep_quiz_row', 0x330: 'item_sleep_record_item', 0x33e: 'item_story',
          0x340: 'item_weather_week_row', 0x39c: 'layout_native_ad_item', 0x3a3: 'layout_news_content_video',
          0x3a6: 'layout_news_item_big', 0x3a7: 'layout_news_item_spaced'},
    0x11: {0x38: 'ic_seek_thumb'},
}
ARRAYS = {  # name: (kind, entries)
    'alarm_messages': ('string', ['Good morning! Time to get up.', 'Rise and shine!', 'A new day is waiting for you.']),
    'DayOfWeek': ('string', ['Sun', 'Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat']),
    'week_short_names': ('string', ['Sun', 'Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat']),
    'sleep_tip_week': ('string', ['Day', 'Week', 'Month']),
    'net_sleep_time': ('string', ['Sleep time', 'Time in bed', 'Sleep score']),
    'chart_duration_axis': ('string', ['0h', '4h', '8h', '12h']),
    'chart_duration_values': ('integer', ['0', '240', '480', '720']),
    'chart_week_values': ('integer', ['0', '360', '720', '1080', '1440']),
    'weeky_chart_duration_ay_level': ('string', ['0h', '4h', '8h', '12h']),
    'weeky_chart_duration_ay_level_color': ('integer', ['0xFF7E6BFF', '0xFF4FD9BD', '0xFFFFB575', '0xFFEF3362']),
}
NAMED_TEXT = {'aa894f7': '%1$s more days to reach your goal', 'aac55559_mm_dd_mm_dd': '%1$s: goal %2$s days',
              'aaf80c5_mm_dd_mm_dd': '%1$s: %2$s days done', 'yyyy_mm_dd_1': 'yyyy-MM-dd', 'mm_dd': 'MM-dd'}
VIEW_ATTRS = {  # (layout, view id or binding field): attributes the view's class reads from its XML
    ('layout_report_month', 'calendarView'): 'app:month_view="com.health.sleeptracker.ui.main.report.view.calendar.ReportProgressMonthView"',
    ('layout_report_week', 'calendarView'): 'app:week_view="com.health.sleeptracker.ui.main.report.view.calendar.ReportProgressWeekView"'
                                            ' app:calendar_show_mode="only_week_view"',
    ('layout_record_mood_month', 'calendarView'): 'app:month_view="com.health.sleeptracker.ui.sleep.monitor.mood.ScMoodMonthView"',
    ('activity_article_details', 'text_view'): 'android:visibility="invisible" android:layout_marginStart="14dp" android:layout_marginEnd="14dp"',
    ('item_article_recommend_title', 'titleText'): 'android:text="@string/highly_recommended" android:textSize="16sp" android:textStyle="bold"',
    ('layout_animal_act_header', 'mWeekOrMonthToggleGroup'): 'app:singleSelection="true" app:checkedButton="@id/mBtnWeekToggle"',
}
NEST = {  # (layout, view id): (parent view id, attributes) where the code needs a view inside another
    ('fragment_animal_act', 'u'): ('w', 'app:layout_behavior="com.google.android.material.bottomsheet.BottomSheetBehavior"'),
    ('layout_animal_act_header', 'mBtnWeekToggle'): ('mWeekOrMonthToggleGroup', 'android:text="Week"'),
    ('layout_animal_act_header', 'mBtnMonthToggle'): ('mWeekOrMonthToggleGroup', 'android:text="Month"'),
}
EXTRA_ATTRS = {'month_view': 'string', 'week_view': 'string', 'calendar_show_mode': 'string', 'calendar_height': 'dimension'}
MENU_TABS = [('navigation_home', 'Sleep'), ('navigation_play', 'Sounds'), ('navigation_heart', 'Health'),
             ('navigation_report', 'Report'), ('navigation_me', 'Me')]  # unless the code maps its own tabs
TAB_TITLES = {'home': 'Sleep', 'play': 'Sounds', 'heart': 'Health', 'report': 'Report', 'me': 'Me',
              'sleep_record': 'Tracker', 'articles': 'Articles', 'horoscope': 'Horoscope'}
PERMISSIONS = ['INTERNET', 'ACCESS_NETWORK_STATE', 'POST_NOTIFICATIONS', 'USE_FULL_SCREEN_INTENT',
               'SCHEDULE_EXACT_ALARM', 'RECORD_AUDIO', 'ACTIVITY_RECOGNITION', 'ACCESS_COARSE_LOCATION',
               'ACCESS_FINE_LOCATION', 'CAMERA', 'BLUETOOTH_SCAN', 'BLUETOOTH_CONNECT', 'MANAGE_EXTERNAL_STORAGE',
               'FOREGROUND_SERVICE', 'FOREGROUND_SERVICE_MICROPHONE', 'FOREGROUND_SERVICE_MEDIA_PLAYBACK', 'WAKE_LOCK',
               'VIBRATE', 'REQUEST_IGNORE_BATTERY_OPTIMIZATIONS', 'com.android.vending.BILLING',
               'com.google.android.gms.permission.AD_ID']
FGS_TYPES = {'SleepRecordService': 'microphone', 'MusicPlayerService': 'mediaPlayback',
             'MultiplePlayerService': 'mediaPlayback', 'MultiplePlayerServiceOld': 'mediaPlayback', 'MusicPlayerServiceOld': 'mediaPlayback'}


def snake(n):
    return re.sub(r'(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])|(?<=[a-zA-Z])(?=[0-9])', '_', n).lower()


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '&quot;')


def read(path):
    try:
        return open(path, encoding='utf-8', errors='replace').read()
    except OSError:  # a build may be unpacking the AARs right now
        return ''


def write(path, text, mode='w'):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, mode) as f:
        f.write(text)


# ---------------------------------------------------------------- read the code
FILES = {}
for root in SRC:
    for dp, dn, fn in os.walk(root):
        for f in fn:
            p = os.path.join(dp, f)
            if f.endswith(('.kt', '.java')) and os.path.relpath(p, SRC[0]) not in OLD_R:
                FILES[p] = open(p, encoding='utf-8', errors='replace').read()
REF_RE = re.compile(r'(?<![\w.])(?:(?:com\.health\.sleeptracker|com\.ui\.basers|com\.sleep2\.sleep\.tracker)\.)?'
                    r'R\.(' + RTYPES + r')\.(\w+)')
LIT_RE = re.compile(r'(?<![\w.])(0x7f[0-9a-fA-F]{6}|21[0-9]{8})(?![\w.])')
refs = collections.defaultdict(set)
lits = collections.defaultdict(set)  # type byte -> entries
for p, s in FILES.items():
    for t, n in REF_RE.findall(s):
        refs[t].add(n)
    for m in LIT_RE.finditer(s):
        t = m.group(1)
        v = int(t, 16) if t.startswith('0x') else int(t)
        if v >> 24 == 0x7f and (v >> 16) & 0xff in TYPES and v & 0xffff < 0x2000:
            lits[(v >> 16) & 0xff].add(v & 0xffff)


def body_of(s, start):
    """Text from start to the brace that closes the first '{' after it."""
    i = s.find('{', start)
    if i < 0:
        return s[start:]
    depth = 0
    for j in range(i, len(s)):
        if s[j] == '{':
            depth += 1
        elif s[j] == '}':
            depth -= 1
            if depth == 0:
                return s[start:j + 1]
    return s[start:]


# ---------------------------------------------------------------- classes (for views and the manifest)
CLASS_RE = re.compile(r'^[ \t]*((?:(?:public|private|internal|protected|open|abstract|final|data|inner|static|sealed)\s+)*)'
                      r'class\s+(\w+)', re.M)
classes = {}  # simple name -> list of (fqcn, base simple names, abstract, nested, file)
for p, s in FILES.items():
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    imports = dict((m.split('.')[-1], m) for m in re.findall(r'^\s*import\s+([\w.]+)', s, re.M))
    for m in CLASS_RE.finditer(s):
        mods, name = m.group(1), m.group(2)
        head = s[m.end():m.end() + 1500]
        # skip type parameters and the primary constructor, then read ": Base(" / "extends Base"
        i, depth = 0, 0
        while i < len(head):
            c = head[i]
            if c in '(<':
                depth += 1
            elif c in ')>':
                depth -= 1
            elif depth == 0 and c in '{;=\n' and not head[:i].strip().endswith((':', ',')) and \
                    not re.match(r'\s*(:|extends|implements|,)', head[i:]):
                break
            i += 1
        decl = head[:i]
        bases = re.findall(r'(?:extends|implements|:|,)\s*([\w.]+)', re.sub(r'\([^()]*\)', '', decl))
        bases = [imports.get(b, b).split('.')[-1] for b in bases]
        nested = len(m.group(0)) - len(m.group(0).lstrip()) > 0
        classes.setdefault(name, []).append((pkg + '.' + name, bases, 'abstract' in mods, nested, p))


def supers(name, seen=None):
    seen = seen or set()
    out = []
    for fq, bases, ab, nested, p in classes.get(name, []):
        for b in bases:
            if b not in seen:
                seen.add(b)
                out += [b] + supers(b, seen)
    return out


imported = collections.defaultdict(collections.Counter)  # simple name -> imported full names
for s in FILES.values():
    for fq in re.findall(r'^\s*import\s+([\w.]+)', s, re.M):
        imported[fq.split('.')[-1]][fq] += 1


def fq_of(simple):
    c = [x for x in classes.get(simple, []) if not x[3]] or classes.get(simple, [])
    if c:
        return c[0][0]
    return imported[simple].most_common(1)[0][0] if imported.get(simple) else None


# ---------------------------------------------------------------- library resources (not to be redefined)
lib = collections.defaultdict(set)
lib_attr_fmt = {}
for vx in glob.glob(AAR + '/*/res/values*/*.xml'):
    x = read(vx)
    for tag, name in re.findall(r'<(string|color|dimen|bool|integer|style|declare-styleable|string-array|'
                                r'integer-array|array|plurals|drawable|fraction)\s[^>]*?name="([^"]+)"', x):
        t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
        lib[t].add(name.replace('.', '_'))
    for t, name in re.findall(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', x) + \
            [(b, a) for a, b in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', x)]:
        lib[t].add(name)
    for a in re.finditer(r'<attr\s[^>]*?name="([^":]+)"[^>]*>', x):
        lib['attr'].add(a.group(1))
        f = re.search(r'format="([^"]+)"', a.group(0))
        if f:
            lib_attr_fmt[a.group(1)] = f.group(1)
    lib['id'] |= set(re.findall(r'@\+id/(\w+)', x))
for fr in glob.glob(AAR + '/*/res/*/*'):
    d = os.path.basename(os.path.dirname(fr)).split('-')[0]
    lib[d].add(os.path.basename(fr).split('.')[0])
    if d in ('layout', 'menu', 'xml'):
        lib['id'] |= set(re.findall(r'@\+id/(\w+)', read(fr)))

# ---------------------------------------------------------------- first-commit R values
old = {}
for rel in OLD_R:
    p = os.path.join(SRC[0], rel)
    old[rel] = open(p).read() if os.path.exists(p) else ''


def old_vals(text, cls):
    m = re.search(r'class ' + cls + r' \{(.*?)\n\s*\}', text, re.S)
    return re.findall(r'int (\w+) = (\d+);', m.group(1)) if m else []


old_arrays = {n: [int(x) for x in v.split(',')] for n, v in
              re.findall(r'int\[\] (\w+) = \{([^}]*)\}', old[OLD_R[0]])}
lib_pins = collections.defaultdict(dict)  # type -> name -> value
for rel in OLD_R[1:]:
    for t in ('attr', 'dimen', 'id'):
        for n, v in old_vals(old[rel], t):
            lib_pins[t][n] = int(v)
lib_arrays = {}
for rel in OLD_R[1:]:
    for n, v in re.findall(r'int\[\] (\w+) = \{([^}]*)\}', old[rel]):
        idx = sorted(re.findall(r'int ' + n + r'_(\w+) = (\d+);', old[rel]), key=lambda x: int(x[1]))
        lib_arrays[n] = [a for a, i in idx]

# the bottom navigation tabs: the ids of the code's "homeFragment" map (tab id -> fragment), in order
m = re.search(r'homeFragment\b[^\n]*\n?[^\n]*?(?:mapOf|linkedMapOf|hashMapOf)\((.*?)\)\s*\n', ''.join(FILES.values()), re.S)
if m and re.findall(r'R\.id\.(navigation_\w+)\s+to\b', m.group(1)):
    MENU_TABS = [(n, TAB_TITLES.get(n[11:], n[11:].replace('_', ' ').capitalize()))
                 for n in re.findall(r'R\.id\.(navigation_\w+)\s+to\b', m.group(1))][:5]

# ---------------------------------------------------------------- view binding classes -> layouts
LOOK = re.compile(r'(?:(?:(?P<decl>[\w.]+(?:<[\w.]+>)?)\s+)?(?P<var>\w+)\s*=\s*)?(?:\(\s*\(?(?P<cast>[\w.]+)\)\s*)?'
                  r'(?:ViewBindings\s*\.\s*(?:<(?P<gen>[\w.]+)>)?findChildViewById\(\s*\w+\s*,\s*(?P<id1>[\w.]+)\s*\)'
                  r'|\w+\.findViewById\(\s*(?P<id2>[\w.]+)\s*\))')


def nocomment(s):
    return re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', s, flags=re.S))


def parse_binding(path):
    s = nocomment(FILES[path])
    cls = re.search(r'class\s+(\w+Binding)', s).group(1)
    imports = dict((m.split('.')[-1], m) for m in re.findall(r'import\s+([\w.]+)\s*;', s))
    b = {'cls': cls, 'path': path}
    m = re.search(r'\.inflate\(\s*(\d{10}|R\.layout\.\w+|0x7f[0-9a-fA-F]{6})', s)
    t = m.group(1) if m else ''
    b['layout'] = t[9:] if t.startswith('R.') else snake(cls[:-7])
    b['layout_id'] = (int(t, 16) if t.startswith('0x') else int(t)) & 0xffff if t and not t.startswith('R.') else None
    cm = re.search(r'(?:public|private)\s+' + cls + r'\s*\(([^)]*)\)\s*\{(.*?)\n\s*\}', s, re.S)
    params, assign = [], {}
    if cm:
        for prm in [x.strip() for x in cm.group(1).split(',') if x.strip()]:
            toks = re.sub(r'@\w+\s*', '', prm).split()
            params.append((toks[-2], toks[-1]))
        assign = {a: f for f, a in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', cm.group(2))}
    rt = re.search(r'public\s+final\s+([\w.]+)\s+rootView\s*;', s)
    rt = rt.group(1) if rt else params[0][0] if params else 'FrameLayout'
    b['root'] = imports.get(rt, rt)
    bm = re.search(r'static\s+\w+\s+bind\s*\(', s)
    body = s[bm.end():] if bm else ''
    ev = [(m.start(), 'set', m) for m in re.finditer(r'(\w+)\s*=\s*(\d{10}|R\.id\.\w+)\s*;', body)]
    ev += [(m.start(), 'look', m) for m in LOOK.finditer(body)]
    ev += [(m.start(), 'inc', m) for m in re.finditer(r'(?:(\w+Binding)\s+(\w+)\s*=\s*)?(\w+Binding)\.bind\(\s*(\w+)\s*\)', body)]
    declared = dict((v, t) for t, v in re.findall(r'\b([A-Z][\w.]*)\s+(\w+)\s*[;=]', body))
    last, looks, incl = {}, [], {}
    for _, kind, m in sorted(ev, key=lambda e: e[0]):
        if kind == 'set':
            last[m.group(1)] = m.group(2)
        elif kind == 'inc':
            incl[m.group(4)] = (m.group(2), m.group(3))
        else:
            idt = m.group('id1') or m.group('id2')
            idt = last.get(idt, idt)
            if not (idt.isdigit() or idt.startswith('R.id.')):
                continue
            typ = m.group('gen') or m.group('cast') or m.group('decl') or declared.get(m.group('var')) or 'View'
            looks.append({'id': int(idt) & 0xffff if idt.isdigit() else idt[5:], 'var': m.group('var'),
                          'type': 'View' if typ in ('final', 'var', 'val') else typ})
    rm = re.search(r'return\s+new\s+' + cls + r'\s*\(([^;]*)\)\s*;', body)
    args = [re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a.strip()) for a in rm.group(1).split(',')] if rm else []
    var2field = {a: (assign.get(params[i][1], params[i][1]), params[i][0]) for i, a in enumerate(args) if i < len(params)}
    views, seen = [], set()
    for l in looks:
        if l['id'] in seen:  # looked up twice: keep one view, of the more specific class
            first = next(v for v in views if v['id'] == l['id'])
            t2 = imports.get(l['type'], l['type'])
            if t2.split('.')[-1].endswith(first['type'].split('.')[-1]) and t2 != first['type']:
                first['type'] = t2
            continue
        seen.add(l['id'])
        f, t = var2field.get(l['var'], (None, l['type']))
        if t == 'View':
            t = l['type']
        if l['var'] in incl:
            bv, bcls = incl[l['var']]
            l['include'] = bcls
            f = var2field.get(bv, (None,))[0]
        l['field'], l['type'] = f, imports.get(t, t)
        views.append(l)
    b['views'] = views
    return b


BIND_DIR = os.path.join(SRC[0], 'com/health/sleeptracker/databinding')
bindings = [parse_binding(p) for p in sorted(FILES) if p.startswith(BIND_DIR + '/') and p.endswith('Binding.java')]
bind_by_cls = {b['cls']: b for b in bindings}

# ---------------------------------------------------------------- names for literal ids
names = {t: {} for t in TYPES}  # type byte -> entry -> name
for e, (n, _) in STRINGS.items():
    names[1][e] = n
for t, d in OTHERS.items():
    names[t].update(d)
for b in bindings:
    if b['layout_id'] is not None:
        names[0xe][b['layout_id']] = b['layout']
idrefs = refs['id']
votes = collections.defaultdict(collections.Counter)  # id entry -> candidate names
for b in bindings:
    for v in b['views']:
        if isinstance(v['id'], int) and v['field']:
            f = v['field']
            votes[v['id']][snake(f) if snake(f) in idrefs and f not in idrefs else f] += 1
# an R.id name used in a file that also uses the binding owning the literal wins that name
for p, s in FILES.items():
    used = set(re.findall(r'\b(\w+Binding)\b', s)) & set(bind_by_cls)
    for n in set(re.findall(r'R\.id\.(\w+)', s)):
        for c in used:
            for v in bind_by_cls[c]['views']:
                if isinstance(v['id'], int) and v['field'] and n in (v['field'], snake(v['field'])):
                    votes[v['id']][n] += 5
taken = set(names[0xb].values())
for e in sorted(votes, key=lambda e: -max(votes[e].values())):
    if e in names[0xb]:
        continue
    for n, _ in votes[e].most_common():
        if n not in taken:
            break
    else:
        n = votes[e].most_common(1)[0][0]
        k = 2
        while '%s_%d' % (n, k) in taken:
            k += 1
        n = '%s_%d' % (n, k)
    names[0xb][e] = n
    taken.add(n)
for b in bindings:
    for v in b['views']:
        if isinstance(v['id'], int):
            lits[0xb].add(v['id'])
for t in TYPES:
    names[t] = {e: n for e, n in names[t].items() if e in lits[t]}
for b in bindings:
    for e, n in names[0xe].items():
        if n == b['layout'] and e != b['layout_id']:
            sys.exit('gen-res: literal layout 0x%x is named %s, the layout of %s: rename it' % (e, n, b['cls']))
for t in TYPES:  # literals with no name yet: a plain name after the lower named neighbour
    known = dict(names[t])
    for e in sorted(lits[t]):
        if e in names[t]:
            continue
        lower = [x for x in known if x < e]
        prev = known[max(lower)] if lower else TYPES[t]
        k = 1
        while '%s_%d' % (prev, k) in names[t].values():
            k += 1
        names[t][e] = '%s_%d' % (prev, k)
for t in TYPES:
    for e, n in names[t].items():
        refs[TYPES[t]].add(n)
for t, n in re.findall(r'@(\w+)/(\w+)', ' '.join(list(VIEW_ATTRS.values()) + [a for _, a in NEST.values()])):
    refs[t].add(n)

# ---------------------------------------------------------------- format arguments passed with each string
def call_args(s, open_paren):
    """Split the arguments of the call whose '(' is at open_paren; return (args, index after ')')."""
    depth, cur, out, i = 0, '', [], open_paren + 1
    while i < len(s):
        c = s[i]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                break
            depth -= 1
        if c == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += c
        i += 1
    out.append(cur)
    return [a.strip() for a in out if a.strip()], i + 1


def enclosing_call(s, pos):
    depth = 0
    for i in range(pos - 1, max(0, pos - 400), -1):
        c = s[i]
        if c in ')]}':
            depth += 1
        elif c in '([{':
            if depth == 0:
                if c != '(':
                    return None
                m = re.search(r'([\w.]+)\s*$', s[max(0, i - 80):i])
                return (m.group(1) if m else '', i)
            depth -= 1
    return None


nargs = collections.Counter()
for p, s in FILES.items():
    for m in re.finditer(r'(?:R\.string\.(\w+)|(?<![\w.])(21307\d{5}|21308[0-3]\d{4}))', s):
        key = m.group(1) or names[1].get(int(m.group(2)) & 0xffff)
        call = enclosing_call(s, m.start())
        if not key or not call:
            continue
        fn, op = call
        args, end = call_args(s, op)
        n = 0
        if re.search(r'(get\w*String\w*|getText|string\w*|getQuantityString)$', fn):
            n = len(args) - 1
            if len(args) == 2 and re.match(r'(new Object\[\]\s*\{|arrayOf\()', args[1]):
                inner = re.sub(r'^(new Object\[\]\s*\{|arrayOf\()', '', args[1])[:-1]
                n = len(call_args('(' + inner + ')', 0)[0])
            if re.match(r'\s*\.format\(', s[end:]):
                n = max(n, len(call_args(s, s.index('(', end))[0]))
            outer = enclosing_call(s, op)
            if outer and outer[0].endswith('format'):
                oargs = call_args(s, outer[1])[0]
                n = max(n, len(oargs) - 1 - (1 if oargs and 'Locale' in oargs[0] else 0))
        nargs[key] = max(nargs[key], n)


def humanize(name):
    if name in NAMED_TEXT:
        return NAMED_TEXT[name]
    words = [w for w in re.split(r'_+|(?<=[a-z])(?=[A-Z])', name) if w]
    words = [w for w in words if not re.fullmatch(r'[0-9a-f]{6,}', w.lower())] or ['Text']
    plain = [{'desc': 'description', 'msg': 'message', 'num': 'number', 'btn': 'button'}.get(w.lower(), w) for w in words
             if w.lower() not in ('lan', 'str', 'txt', 'tx', 'common', 'biz', 'hw', 'ui', 'cpd', 'lib', 'x', 'the')
             and not w.isdigit()]
    words = plain or words
    text = ' '.join(w if w.isupper() and len(w) > 1 else w.lower() for w in words)
    return text[0].upper() + text[1:]


def string_text(name):
    text = dict(STRINGS.values()).get(name) or humanize(name)
    n = nargs.get(name, 0)
    have = len(set(re.findall(r'%(\d)\$', text)))
    if have < n:
        text += ''.join(' %%%d$s' % i for i in range(have + 1, n + 1))
    elif n == 0 and have == 0:
        text = text.replace('%', '%%') if '%' in text else text
    return text

# ---------------------------------------------------------------- attrs and styleables
ANYFMT = 'reference|string|color|dimension|float|integer|boolean|fraction'
GETFMT = [('Color', 'color|reference'), ('Dimension', 'dimension'), ('Boolean', 'boolean'), ('Drawable', 'reference'),
          ('ResourceId', 'reference'), ('Float', 'float'), ('Int', 'integer'), ('String', 'string'),
          ('Text', 'string')]
attr_pins = {}  # attr name -> entry
styleables = {}  # name -> list of attr names (in index order)
attr_fmt = {}
for n, v in lib_pins['attr'].items():
    attr_pins[n] = v & 0xffff
for n, vals in lib_arrays.items():
    styleables[n] = ['android:' + a[8:] if a.startswith('android_') else a for a in vals]
for a, f in (('route', 'string'), ('popUpToSaveState', 'boolean'), ('restoreState', 'boolean')):
    if a not in lib['attr']:
        attr_fmt[a] = f
# first-commit styleable arrays: attrs pinned to the given ids, named after their lower pinned neighbour
known = dict(attr_pins)
for sname in sorted(old_arrays, key=lambda n: old_arrays[n][0]):
    styleables[sname] = []
    for k, v in enumerate(old_arrays[sname], 1):
        e = v & 0xffff
        lower = max([(x, n) for n, x in known.items() if x < e] or [(-1, '')])[1]
        upper = min([(x, n) for n, x in known.items() if x > e] or [(1 << 20, '~')])[1]
        for sep in ('_', '0', 'A'):
            cand = (lower + sep + sname[0].lower() + sname[1:] if lower else sname) + '%02d' % k
            if lower < cand < upper:
                break
        attr_pins[cand] = e
        attr_fmt[cand] = ANYFMT
        styleables[sname].append(cand)
# styleables the code uses: named indexes (X_attr) or literal indexes read from the TypedArray
next_attr = 0x800
for sname in sorted(n for n in refs['styleable'] if '_' not in n):
    if sname in styleables or sname in lib['styleable']:
        continue
    named = sorted(a[len(sname) + 1:] for a in refs['styleable'] if a.startswith(sname + '_'))
    idx = {}
    for p, s in FILES.items():
        for m in re.finditer(r'R\.styleable\.' + sname + r'\b(?!_)', s):
            for g in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\w+\s*\.\s*)?get(\w+?)\(\s*(\d+)\s*[,)]', s[m.end():m.end() + 2500]):
                fmt = next((f for k, f in GETFMT if g.group(2).startswith(k)), ANYFMT)
                idx.setdefault(int(g.group(3)), (g.group(1), fmt))
    if named:
        styleables[sname] = named
        for a in named:
            attr_fmt.setdefault(a, 'string' if re.search(r'Text|Hint', a) else 'integer' if a == 'maxLines'
                                else 'color' if 'Color' in a else 'dimension')
        continue
    styleables[sname] = []
    for i in range(max(idx) + 1 if idx else 1):
        var, fmt = idx.get(i, (None, ANYFMT))
        a = sname[0].lower() + sname[1:] + ((var[0].upper() + var[1:]) if var and var not in ('it', 'value') else 'Attr%d' % i)
        while a in attr_pins:
            a += '_'
        attr_pins[a] = next_attr
        next_attr += 1
        attr_fmt[a] = fmt
        styleables[sname].append(a)
for n, f in EXTRA_ATTRS.items():
    if n not in lib['attr']:
        attr_fmt[n] = f
for n in refs['attr']:
    if n not in lib['attr'] and n not in attr_fmt:
        attr_fmt[n] = 'reference'

# ---------------------------------------------------------------- value texts
WORD_COLORS = {'white': 'FFFFFF', 'black': '1B1B1F', 'red': 'E53935', 'blue': '3D7BFF', 'purple': '7E57C2',
               'pink': 'EC6F9C', 'gray': '9E9E9E', 'grey': '9E9E9E', 'green': '43A047', 'yellow': 'FBC02D',
               'orange': 'FB8C00', 'teal': '00897B', 'indigo': '3F51B5', 'sky': '4FC3F7', 'cool': '5C6BC0',
               'transparent': '00000000', 'primary': '6C5CE7', 'main': '6C5CE7', 'theme': '6C5CE7',
               'accent': '00B8A9', 'brand': '6C5CE7', 'text': '222233', 'txt': '222233', 'bg': 'F5F6FA',
               'background': 'F5F6FA', 'line': 'DDDDE3', 'border': 'DDDDE3', 'divider': 'DDDDE3',
               'night': '1E2140', 'highlight': 'FF8A00', 'ripple': '22000000'}
PALETTE = ['3D7BFF', '7E57C2', '00B8A9', 'FF8A00', 'EC6F9C', '43A047', '5C6BC0', 'E53935', '26A69A', '8D6E63']


def color_value(name):
    for tok in reversed(re.split(r'_|(?<=[a-z])(?=[A-Z])', name)):
        m = re.search(r'([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', tok)
        if m and not tok.isdigit() or m and len(tok) in (6, 8):
            return '#' + m.group(1).upper()
    low = name.lower()
    for w, c in WORD_COLORS.items():
        if w in low:
            m = re.search(w + r'\w*?_(\d{2})$', low)
            if m and len(c) == 6 and 'sub' not in low:
                return '#%02X%s' % (min(255, int(m.group(1)) * 255 // 100), c)
            if w in ('text', 'txt') and re.search(r'sub|gray|grey|hint|meta|desc|second|muted|99|80', low):
                return '#8A8FA3'
            return '#' + c
    return '#' + PALETTE[sum(map(ord, name)) % len(PALETTE)]


def dimen_value(name):
    m = re.search(r'(\d+(?:_\d+)?)_?(dp|sp|px)?$', name)
    if m:
        return m.group(1).replace('_', '.') + (m.group(2) or ('sp' if 'text' in name or 'size' in name else 'dp'))
    return '16dp'


def array_entries(name):
    if name in ARRAYS:
        return ARRAYS[name]
    if re.search(r'color', name, re.I):
        return 'integer', ['0xFF' + PALETTE[i] for i in range(4)]
    if re.search(r'dash|dimen|time|axis_12|axis_24', name):
        return 'string', (['12', '6', '12', '6', '12'] if re.search(r'12|standard|dash$', name) and '24' not in name
                          else ['0', '6', '12', '18', '24'])
    if re.search(r'values|int', name):
        return 'integer', ['0', '25', '50', '75', '100']
    return 'string', ['0', '20', '40', '60', '80', '100']


def xml_string(text):
    text = esc(text).replace("'", "\\'")
    return '"%s"' % text if text != text.strip() else text

# ---------------------------------------------------------------- layouts
SHORT = {'android.widget', 'android.view', 'android.webkit'}
WIDGETS = set('TextView ImageView LinearLayout FrameLayout RelativeLayout Button EditText ScrollView '
              'HorizontalScrollView ProgressBar SeekBar CheckBox RadioButton RadioGroup Switch Space ImageButton '
              'GridLayout GridView ListView ViewFlipper VideoView CheckedTextView TableLayout TableRow Chronometer '
              'RatingBar ToggleButton AutoCompleteTextView TextClock NumberPicker TimePicker DatePicker '
              'CalendarView ViewAnimator ViewSwitcher TextSwitcher ImageSwitcher'.split())
LINEAR = {'LinearLayout', 'RadioGroup', 'TableLayout', 'TableRow', 'LinearLayoutCompat', 'AppBarLayout',
          'MaterialButtonToggleGroup', 'TextInputLayout'}
FRAME = {'FrameLayout', 'CardView', 'MaterialCardView', 'CoordinatorLayout', 'ShimmerFrameLayout',
         'CollapsingToolbarLayout', 'FragmentContainerView', 'ViewFlipper', 'ViewAnimator', 'GridLayout',
         'DrawerLayout', 'Toolbar', 'RelativeLayout', 'FlexboxLayout', 'ChipGroup', 'ConstraintLayout',
         'MotionLayout', 'SwipeRefreshLayout'}
SCROLL = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'SmartRefreshLayout'}
NOCHILD = {'RecyclerView', 'ViewPager', 'ViewPager2', 'TabLayout', 'BottomNavigationView', 'ListView', 'GridView',
           'WebView', 'Banner', 'NavigationView'}
HELPERS = {'Guideline', 'Group', 'Barrier', 'Layer', 'Placeholder'}


def tag(t):
    if t.split('.')[-1] == 'ViewGroup':  # abstract: a plain FrameLayout stands for it
        return 'FrameLayout'
    if '.' not in t:
        if t in WIDGETS or t in ('View', 'ViewStub', 'SurfaceView', 'TextureView', 'WebView'):
            return t
        t = fq_of(t) or t
    pkg, _, short = t.rpartition('.')
    return short if pkg in SHORT else t


def kind(t):
    """How a view of class t holds children: linear/frame/constraint/relative/scroll/leaf."""
    for c in [t.split('.')[-1]] + supers(t.split('.')[-1]):
        if c in ('ConstraintLayout', 'MotionLayout'):
            return 'constraint'
        if c == 'RelativeLayout':
            return 'relative'
        if c in LINEAR:
            return 'linear'
        if c in SCROLL:
            return 'scroll'
        if c in NOCHILD:
            return 'leaf'
        if c in FRAME or c in ('ViewGroup',):
            return 'frame'
    return 'leaf'


def words(n):
    w = [x for x in re.split(r'_+|(?<=[a-z])(?=[A-Z])|(?<=[a-zA-Z])(?=\d)', n) if x and not x.isdigit()]
    w = [x for x in w if x.lower() not in ('tv', 'iv', 'txt', 'text', 'view', 'btn', 'button', 'label', 'layout', 'll',
                                         'cl', 'fl', 'rl', 'bt', 'item', 'id', 'primary', 'secondary', 'first',
                                         'second', 'third', 'bold', 'thin', 'm')]
    return ' '.join(w).capitalize()


def view_xml(t, vid, ind, parent, prev, include=None, root=False, extra=None):
    short = t.split('.')[-1]
    k = kind(t)
    a = []
    if include:
        a.append('layout="@layout/%s"' % include)
    if vid:
        a.append('android:id="@+id/%s"' % vid)
    big = short in ('ViewPager', 'ViewPager2', 'WebView', 'FragmentContainerView') or 'Chart' in short
    if root:
        w, h = 'match_parent', 'match_parent'
    elif include:
        w, h = 'match_parent', 'wrap_content'
    elif short in ('ImageView', 'AppCompatImageView', 'ShapeableImageView', 'ImageButton', 'CircleImageView',
                   'LottieAnimationView') or short.endswith(('ImageView', 'Icon')):
        w = h = '40dp'
    elif short in HELPERS:
        w = h = 'wrap_content'
    else:
        w = 'match_parent' if k != 'leaf' or big or short in ('RecyclerView', 'SeekBar', 'View', 'ProgressBar',
                                                             'TabLayout', 'BottomNavigationView', 'Toolbar') \
            or 'Text' in short or 'Edit' in short else 'wrap_content'
        h = '240dp' if big else '1dp' if short == 'View' and vid and re.search(r'line|divider', vid, re.I) \
            else '24dp' if short == 'View' else 'wrap_content'
    a += ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h]
    if short == 'ProgressBar':
        a += ['style="?android:attr/progressBarStyleHorizontal"', 'android:max="100"']
    if short == 'Guideline':
        a += ['android:orientation="horizontal"', 'app:layout_constraintGuide_percent="0.5"']
    elif short == 'Barrier':
        a += ['app:barrierDirection="bottom"']
    elif parent == 'constraint' and not root:
        a += ['app:layout_constraintStart_toStartOf="parent"',
              'app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev else 'app:layout_constraintTop_toTopOf="parent"']
    elif parent == 'relative' and prev and not root:
        a.append('android:layout_below="@id/%s"' % prev)
    if not include and vid and 'android:text=' not in (extra or ''):
        txt = words(vid)
        if re.search(r'Button|Chip', short) or re.search(r'btn|button', vid, re.I):
            a.append('android:text="%s"' % esc(txt or 'OK'))
        elif re.search(r'TextView|^Text', short) and txt:
            a.append('android:text="%s"' % esc(txt))
        elif re.search(r'EditText', short):
            a.append('android:hint="%s"' % esc(txt or 'Enter text'))
    if k == 'linear' and not include:
        a.append('android:orientation="vertical"')
    if extra:
        a += extra.split(' app:')[0:1] + ['app:' + x for x in extra.split(' app:')[1:]]
    return ind + '<%s %s' % ('include' if include else tag(t), ('\n' + ind + '    ').join(a))


def layout_xml(name, root_type, children):
    """children: list of (type, id, included layout or None)"""
    rk = kind(root_type)
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto"'
    head = view_xml(root_type, None, '', None, None, root=True).replace('<' + tag(root_type) + ' ', '<%s %s\n    ' % (tag(root_type), ns), 1)
    if not re.match(r'(activity|fragment)_', name):
        head = head.replace('android:layout_height="match_parent"', 'android:layout_height="wrap_content"', 1)
    if not children or rk == 'leaf':
        return '\n'.join(out + [head + ' />', ''])
    out.append(head + '>')
    ind, parent = '    ', rk
    if rk == 'scroll':
        out.append('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"'
                   '\n        android:orientation="vertical">')
        ind, parent = '        ', 'linear'
    prev = None
    inner = {c[1]: c for c in children if (name, c[1]) in NEST}
    for t, vid, inc, *field in children:
        if vid in inner:
            continue
        extra = VIEW_ATTRS.get((name, vid)) or (field and VIEW_ATTRS.get((name, field[0])))
        kids = [c for c in inner.values() if NEST[(name, c[1])][0] == vid]
        out.append(view_xml(t, vid, ind, parent, prev, include=inc, extra=extra) + (' />' if not kids else '>'))
        for c in kids:
            out.append(view_xml(c[0], c[1], ind + '    ', kind(t), None, extra=NEST[(name, c[1])][1]) + ' />')
        if kids:
            out.append(ind + '</%s>' % tag(t))
        if t.split('.')[-1] not in HELPERS:
            prev = vid
    if rk == 'scroll':
        out.append('    </LinearLayout>')
    out.append('</%s>\n' % tag(root_type))
    return '\n'.join(out)

# views of layouts that have no binding class: the ids the code around the layout reference looks up
TYPE_BY_CALL = [(r'set(?:TextViewText|TextColor|TextViewTextSize|Text|TextSize|Hint)\s*\(\s*$', 'TextView'),
                (r'set(?:ImageViewResource|ImageViewBitmap|ImageViewUri|ImageResource|ImageBitmap|ImageDrawable|'
                 r'ImageViewIcon)\s*\(\s*$', 'ImageView'),
                (r'setProgressBar\s*\(\s*$', 'ProgressBar'), (r'setChronometer\w*\s*\(\s*$', 'Chronometer')]
TYPE_BY_NAME = [(r'^(iv|img)|image|icon|avatar|cover|pic|logo|photo|^ic_|flag', 'ImageView'),
                (r'^(rv|recycler)|recycler|_list$|List$', 'androidx.recyclerview.widget.RecyclerView'),
                (r'lottie', 'com.airbnb.lottie.LottieAnimationView'), (r'progress|^pb', 'ProgressBar'),
                (r'^(et|edit)|input|Edit', 'EditText'), (r'^(cb|check)', 'CheckBox'), (r'seek', 'SeekBar'),
                (r'^(ll|lin)|linear', 'LinearLayout'),
                (r'^(cl|fl|rl|root|frame|container|content)|layout|Layout|container|Container|lay$', 'FrameLayout'),
                (r'^(tv|txt|text|title|name|desc|btn|button)|text|Text|title|Title|name|Name|desc|time|date|value|count|num|tv|Tv|btn|Btn', 'TextView'),
                (r'line|divider|bg|space|view$|View$', 'View')]


def infer_type(vid_re, text):
    found = []
    for m in re.finditer(vid_re, text):
        before, after = text[max(0, m.start() - 120):m.start()], text[m.end():m.end() + 60]
        g = re.search(r'(?:getView|findViewById|requireViewById|getViewOrNull)\s*<\s*([\w.]+)\s*>\s*\(\s*$', before) or \
            re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*\s*(?:getView|findViewById)\s*\(\s*$', before) or \
            re.search(r'(?:val|var)\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[\w.]*\s*(?:getView|findViewById)\w*\s*\(\s*$', before)
        g2 = re.match(r'\s*\)\s*as\??\s+([A-Z][\w.]*)', after)
        if g or g2:
            found.append((g or g2).group(1))
        for pat, t in TYPE_BY_CALL:
            if re.search(pat, before):
                found.append(t)
    found = [f for f in found if f not in ('View', 'T', 'V')]
    return found[0] if found else None


def class_spans(s):
    spans = []
    for m in CLASS_RE.finditer(s):
        b = body_of(s, m.end())
        spans.append((m.start(), m.end() + len(b), m.group(2)))
    return spans


def scope_texts(p, pos):
    s = FILES[p]
    inner = [sp for sp in class_spans(s) if sp[0] <= pos < sp[1]]
    texts = [s[inner[-1][0]:inner[-1][1]] if inner else s]
    for c in set(re.findall(r'\b([A-Z]\w+)(?:\.\w+)*\s*\(', s[max(0, pos - 250):pos + 30])):
        for fq, bases, ab, nested, q in classes.get(c, [])[:1]:
            sp = [x for x in class_spans(FILES[q]) if x[2] == c]
            if sp:
                texts.append(FILES[q][sp[0][0]:sp[0][1]])
    return texts


bind_layouts = {b['layout'] for b in bindings}
plain_layouts = collections.defaultdict(dict)  # layout name -> id name -> type
lay_lit = '|'.join(str(0x7f0e0000 + e) for e in names[0xe]) or 'NONE'
for p, s in FILES.items():
    if p.startswith(BIND_DIR + '/'):
        continue
    for m in re.finditer(r'R\.layout\.(\w+)|(?<![\w.])(%s)(?![\w.])' % lay_lit, s):
        lname = m.group(1) or names[0xe][int(m.group(2)) & 0xffff]
        if lname in lib['layout']:
            continue
        views = plain_layouts[lname]
        for text in scope_texts(p, m.start()):
            for im in re.finditer(r'R\.id\.(\w+)|(?<![\w.])(21[0-9]{8})(?![\w.])', text):
                if im.group(2) and int(im.group(2)) >> 16 != 0x7f0b:
                    continue
                vid = im.group(1) or names[0xb].get(int(im.group(2)) & 0xffff)
                if not vid or vid in views and views[vid]:
                    continue
                t = infer_type(r'(?<![\w.])(?:R\.id\.%s\b|%s)' % (vid, im.group(2) or 'R\\.id\\.' + vid), text)
                views[vid] = t or views.get(vid)
for lname, views in plain_layouts.items():
    note = bool(re.match(r'(notif|push_|notify|update_notification|layout_notif)', lname))
    for vid, t in list(views.items()):
        if not t:
            t = next((t for pat, t in TYPE_BY_NAME if re.search(pat, vid)), None)
            t = t or ('FrameLayout' if note else 'View')
        if note and t not in ('TextView', 'ImageView', 'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ProgressBar',
                              'Button', 'Chronometer', 'ImageButton'):
            t = 'FrameLayout' if kind(t) != 'leaf' or t == 'View' else 'TextView'
        views[vid] = t
for n in refs['layout']:
    if n not in bind_layouts and n not in lib['layout']:
        plain_layouts.setdefault(n, {})

# ---------------------------------------------------------------- drawables, pictures, fonts, sounds
def png(path, rgb, size=48):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    write(path, b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) +
          chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''), 'wb')


def pal(name):
    return PALETTE[sum(map(ord, name)) % len(PALETTE)]


SHAPE = '<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android"%s>\n%s</shape>\n'


def drawable_xml(name):
    low, c = name.lower(), pal(name)
    if re.search(r'selector|_sel$|^sel_|check|radio|switch|toggle|_state|_tab_|^tab_', low):
        item = lambda st, col: '    <item%s>\n        <shape android:shape="rectangle">\n            <corners android:radius="8dp"/>\n' \
                               '            <solid android:color="#%s"/>\n            <size android:width="24dp" android:height="24dp"/>\n' \
                               '        </shape>\n    </item>\n' % (st, col)
        return '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n' + \
            item(' android:state_enabled="false"', 'E6E7EB') + item(' android:state_checked="true"', '3D7BFF') + \
            item(' android:state_selected="true"', '3D7BFF') + item(' android:state_pressed="true"', '2F5FCC') + \
            item('', 'C9CDD6') + '</selector>\n'
    if 'progress' in low:
        return '<?xml version="1.0" encoding="utf-8"?>\n<layer-list xmlns:android="http://schemas.android.com/apk/res/android">\n' \
               '    <item android:id="@android:id/background">\n        <shape><corners android:radius="4dp"/><solid android:color="#E6E7EB"/></shape>\n    </item>\n' \
               '    <item android:id="@android:id/progress">\n        <clip><shape><corners android:radius="4dp"/><solid android:color="#%s"/></shape></clip>\n    </item>\n' \
               '</layer-list>\n' % c
    if re.search(r'circle|dot|oval|avatar|point', low):
        return SHAPE % (' android:shape="oval"', '    <solid android:color="#%s"/>\n    <size android:width="24dp" android:height="24dp"/>\n' % c)
    if re.search(r'line|divider', low):
        return SHAPE % ('', '    <solid android:color="#DDDDE3"/>\n    <size android:width="24dp" android:height="1dp"/>\n')
    if re.search(r'^(bg|shape|background|round|corner)|_bg|bg_|background|mask|gradient', low):
        return SHAPE % ('', '    <corners android:radius="12dp"/>\n    <solid android:color="#33%s"/>\n    <size android:width="8dp" android:height="8dp"/>\n' % c)
    return SHAPE % ('', '    <corners android:radius="6dp"/>\n    <solid android:color="#%s"/>\n    <size android:width="24dp" android:height="24dp"/>\n' % c)


def wav(path, seconds=1):
    n = 8000 * seconds
    write(path, b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) +
          b'data' + struct.pack('<I', n) + b'\x80' * n, 'wb')


def anim_xml(name):
    low = name.lower()
    if 'layout_animation' in low:
        return '<?xml version="1.0" encoding="utf-8"?>\n<layoutAnimation xmlns:android="http://schemas.android.com/apk/res/android"\n' \
               '    android:animation="@android:anim/fade_in"\n    android:delay="15%" />\n'
    out = re.search(r'exit|out|hide|dismiss', low)
    frm = '-100%' if 'pop' in low and not out else '100%'
    tx = ('0', '-100%' if out and 'pop' not in low else '100%') if out else (frm, '0')
    if re.search(r'bottom|up|down', low):
        return '<?xml version="1.0" encoding="utf-8"?>\n<set xmlns:android="http://schemas.android.com/apk/res/android" android:duration="250">\n' \
               '    <translate android:fromYDelta="%s" android:toYDelta="%s"/>\n    <alpha android:fromAlpha="%s" android:toAlpha="%s"/>\n</set>\n' % \
               (('0', '100%', '1', '0') if out else ('100%', '0', '0', '1'))
    return '<?xml version="1.0" encoding="utf-8"?>\n<set xmlns:android="http://schemas.android.com/apk/res/android" android:duration="250">\n' \
           '    <translate android:fromXDelta="%s" android:toXDelta="%s"/>\n    <alpha android:fromAlpha="%s" android:toAlpha="%s"/>\n</set>\n' % \
           (tx + (('1', '0') if out else ('0', '1')))


def style_xml(name):
    dotted = name.replace('_', '.')
    items = []
    if 'SeekBar' in name:
        parent = 'Widget.AppCompat.SeekBar'
    elif 'BottomSheet' in name:
        parent = 'Theme.MaterialComponents.Light.BottomSheetDialog'
    elif re.search(r'Dialog|Selector|Popup', name):
        parent = 'Theme.AppCompat.Light.Dialog'
        items = [('windowNoTitle', 'true')]
        if re.search(r'Transparent|FullScreen|Round|Input|Selector', name):
            items += [('android:windowBackground', '@android:color/transparent')]
        if 'FullScreen' in name:
            items += [('android:windowIsFloating', 'false'), ('android:windowFullscreen', 'true')]
    elif name.startswith('TextAppearance'):
        parent = 'TextAppearance.AppCompat'
    elif name.startswith('Widget'):
        parent = 'Widget.AppCompat.TextView'
    else:
        parent = 'Theme.MaterialComponents.Light.NoActionBar'
    return '    <style name="%s" parent="%s">\n%s    </style>\n' % (
        dotted, parent, ''.join('        <item name="%s">%s</item>\n' % i for i in items))

# ---------------------------------------------------------------- manifest components
KINDS = [('activity', {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity'}),
         ('service', {'Service', 'IntentService', 'JobService', 'JobIntentService', 'LifecycleService',
                      'MediaBrowserServiceCompat', 'MediaBrowserService', 'FirebaseMessagingService'}),
         ('receiver', {'BroadcastReceiver'}), ('provider', {'ContentProvider'})]
components = []
for name, decls in sorted(classes.items()):
    for fq, bases, ab, nested, p in decls:
        if ab or nested or not fq.startswith(('com.', 'app.', 'androidx.room')) or fq.startswith('com.google.'):
            continue
        sup = supers(name)
        for k, roots in KINDS:
            if roots & set(sup):
                components.append((k, fq, sup))
                break


def manifest_xml():
    o = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Generated by tools/gen-res.py from the code: every Activity, Service, BroadcastReceiver and',
         '     ContentProvider subclass in src/main/java and stubs. -->',
         '<manifest xmlns:android="http://schemas.android.com/apk/res/android"', '    package="%s"' % PKG,
         '    android:versionCode="1"', '    android:versionName="1.0.0">',
         '    <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34" />']
    o += ['    <uses-permission android:name="%s" />' % (p if '.' in p else 'android.permission.' + p) for p in PERMISSIONS]
    icon = next((i for i in ('app_icon', 'sleep_ic_launcher', 'ic_launcher') if i in refs['mipmap']), 'ic_launcher')
    o += ['', '    <application', '        android:name=".CustomApp"', '        android:allowBackup="false"',
          '        android:icon="@mipmap/%s"' % icon, '        android:label="@string/app_name"',
          '        android:supportsRtl="true"', '        android:theme="@style/AppTheme">']
    for k, fq, sup in sorted(components, key=lambda c: ([k for k, _ in KINDS].index(c[0]), c[1])):
        n = fq[len(PKG):] if fq.startswith(PKG + '.') else fq
        short = fq.split('.')[-1]
        attrs = ['android:name="%s"' % n]
        inner = []
        if short == 'SplashActivity':
            attrs.append('android:exported="true"')
            inner = ['<intent-filter>', '    <action android:name="android.intent.action.MAIN" />',
                     '    <category android:name="android.intent.category.LAUNCHER" />', '</intent-filter>']
        elif 'FirebaseMessagingService' in sup:
            attrs.append('android:exported="false"')
            inner = ['<intent-filter>', '    <action android:name="com.google.firebase.MESSAGING_EVENT" />', '</intent-filter>']
        else:
            attrs.append('android:exported="false"')
        if 'JobService' in sup:
            attrs.append('android:permission="android.permission.BIND_JOB_SERVICE"')
        if short in FGS_TYPES:
            attrs.append('android:foregroundServiceType="%s"' % FGS_TYPES[short])
        if k == 'provider':
            attrs.append('android:authorities="%s.%s"' % (PKG, short.lower()))
        if inner:
            o.append('        <%s %s>' % (k, '\n            '.join(attrs)))
            o += ['            ' + x for x in inner] + ['        </%s>' % k]
        else:
            o.append('        <%s %s />' % (k, '\n            '.join(attrs)))
    # what the libraries' own manifests would merge in: WorkManager started by androidx.startup
    o += ['        <provider', '            android:name="androidx.startup.InitializationProvider"',
          '            android:authorities="%s.androidx-startup"' % PKG, '            android:exported="false">',
          '            <meta-data', '                android:name="androidx.work.WorkManagerInitializer"',
          '                android:value="androidx.startup" />', '        </provider>',
          '        <service', '            android:name="androidx.work.impl.background.systemjob.SystemJobService"',
          '            android:exported="true"', '            android:permission="android.permission.BIND_JOB_SERVICE" />']
    o += ['        <provider', '            android:name="androidx.core.content.FileProvider"',
          '            android:authorities="%s.fileprovider"' % PKG, '            android:exported="false"',
          '            android:grantUriPermissions="true">', '            <meta-data',
          '                android:name="android.support.FILE_PROVIDER_PATHS"',
          '                android:resource="@xml/file_paths" />', '        </provider>', '    </application>',
          '</manifest>', '']
    return '\n'.join(o)

# ---------------------------------------------------------------- write everything
FINAL, OUT = OUT, OUT.rstrip('/') + '.new'  # written aside, then swapped in
shutil.rmtree(OUT, ignore_errors=True)
V = os.path.join(OUT, 'values')
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by tools/gen-res.py; do not edit by hand. -->\n<resources>\n'
app = {t: sorted(n for n in refs[t] if n not in lib[t] or (t == 'string' and n in names[1].values()))  # the app's own
       for t in list(refs)}
for t in ('string', 'color', 'dimen', 'array', 'drawable', 'mipmap', 'layout', 'anim'):
    app.setdefault(t, [])

# public.xml: every literal id keeps its value; first-commit attr ids; recyclerview/navigation values
pub, seen = [], {}
for t, entries in sorted(names.items()):
    for e, n in sorted(entries.items()):
        pub.append((TYPES[t], n, 0x7f000000 | t << 16 | e))
for n, e in attr_pins.items():
    pub.append(('attr', n, 0x7f050000 | e))
for t in ('dimen', 'id'):
    for n, v in lib_pins[t].items():
        pub.append((t, n, v))
for t, n, v in pub:
    if v in seen and seen[v] != (t, n):
        sys.exit('gen-res: %s/%s and %s/%s both want 0x%08x' % (t, n, seen[v][0], seen[v][1], v))
    seen[v] = (t, n)
write(os.path.join(V, 'public.xml'), HEAD + ''.join('    <public type="%s" name="%s" id="0x%08x" />\n' % x
                                                   for x in sorted(set(pub), key=lambda x: x[2])) + '</resources>\n')

write(os.path.join(V, 'strings.xml'), HEAD + ''.join('    <string name="%s"%s>%s</string>\n' % (
    n, ' formatted="false"' if '%' in string_text(n) and not re.search(r'%\d\$', string_text(n)) else '',
    xml_string(string_text(n))) for n in app['string']) + '</resources>\n')
write(os.path.join(V, 'colors.xml'), HEAD + ''.join('    <color name="%s">%s</color>\n' % (n, color_value(n))
                                                  for n in app['color']) + '</resources>\n')
write(os.path.join(V, 'dimens.xml'), HEAD + ''.join('    <dimen name="%s">%s</dimen>\n' % (n, dimen_value(n))
                                                  for n in app['dimen']) + '</resources>\n')
arr = []
for n in app['array']:
    k, items = array_entries(n)
    arr.append('    <%s-array name="%s">\n%s    </%s-array>\n' % (k, n, ''.join('        <item>%s</item>\n' % esc(i)
                                                                         for i in items), k))
write(os.path.join(V, 'arrays.xml'), HEAD + ''.join(arr) + '</resources>\n')
for t, fmt in (('bool', '<bool name="%s">false</bool>'), ('integer', '<integer name="%s">0</integer>'),
               ('plurals', '<plurals name="%s"><item quantity="one">%%d item</item><item quantity="other">%%d items</item></plurals>')):
    if app.get(t):
        write(os.path.join(V, t + 's.xml'), HEAD + ''.join('    ' + fmt % n + '\n' for n in app[t]) + '</resources>\n')
styles = ['    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">\n'
          '        <item name="colorPrimary">#6C5CE7</item>\n        <item name="colorPrimaryDark">#4B3FB5</item>\n'
          '        <item name="colorAccent">#00B8A9</item>\n        <item name="android:windowBackground">@android:color/white</item>\n'
          '    </style>\n']
styles += [style_xml(n) for n in app.get('style', []) if n != 'AppTheme']
write(os.path.join(V, 'styles.xml'), HEAD + ''.join(styles) + '</resources>\n')
at = []
for a, f in sorted(attr_fmt.items()):
    at.append('    <attr name="%s" format="%s" />\n' % (a, f) if a not in lib['attr'] else '')
for sname, attrs in sorted(styleables.items()):
    at.append('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (sname, ''.join(
        '        <attr name="%s" />\n' % a for a in attrs)))
write(os.path.join(V, 'attrs.xml'), HEAD + ''.join(at) + '</resources>\n')

# layouts
L = os.path.join(OUT, 'layout')
all_ids = set(refs['id']) | set(names[0xb].values()) | {n for n, _ in MENU_TABS}
for b in bindings:
    ch = []
    for v in b['views']:
        vid = v['id'] if isinstance(v['id'], str) else names[0xb][v['id']]
        inc = bind_by_cls[v['include']]['layout'] if v.get('include') in bind_by_cls else None
        same = [i for i, c in enumerate(ch) if c[1] == vid]
        if same:  # one id looked up twice (a literal and its name): one view, of the more specific class
            if v['type'].split('.')[-1].endswith(ch[same[0]][0].split('.')[-1]):
                ch[same[0]] = (v['type'],) + ch[same[0]][1:]
            continue
        ch.append((v['type'], vid, inc, v['field']))
        all_ids.add(vid)
    # included layouts last: the binding's own lookups then find its direct views before same-named ones inside
    ch = [c for c in ch if not c[2]] + [c for c in ch if c[2]]
    # views the code finds by id in this layout besides the binding's (e.g. an adapter's holder.getView)
    ch += [(t, v, None, None) for v, t in sorted(plain_layouts.get(b['layout'], {}).items()) if v not in {c[1] for c in ch}]
    all_ids |= {c[1] for c in ch}
    write(os.path.join(L, b['layout'] + '.xml'), layout_xml(b['layout'], b['root'], ch))
for lname, views in sorted(plain_layouts.items()):
    if lname in bind_layouts:
        continue
    all_ids |= set(views)
    write(os.path.join(L, lname + '.xml'), layout_xml(lname, 'LinearLayout', [(t, v, None) for v, t in sorted(views.items())]))
write(os.path.join(V, 'ids.xml'), HEAD + ''.join('    <item type="id" name="%s" />\n' % n for n in sorted(all_ids)
                                              if n not in lib['id'] or n in names[0xb].values()) + '</resources>\n')

# drawables (a PNG where the code decodes a bitmap), mipmaps, anims, fonts, sounds, menus, xml
decoded = set(re.findall(r'decodeResource\([^,]+,\s*R\.drawable\.(\w+)', ''.join(FILES.values())))
for n in app['drawable']:
    if n in decoded:
        png(os.path.join(OUT, 'drawable', n + '.png'), bytes.fromhex(pal(n)))
    else:
        write(os.path.join(OUT, 'drawable', n + '.xml'), drawable_xml(n))
for n, _ in MENU_TABS:
    write(os.path.join(OUT, 'drawable', 'ic_tab_%s.xml' % n[11:]), drawable_xml('ic_tab_%s_selector' % n[11:]))
for n in set(app['mipmap']) | {'ic_launcher'}:
    png(os.path.join(OUT, 'mipmap', n + '.png'), bytes.fromhex(pal(n)))
for n in app['anim']:
    write(os.path.join(OUT, 'anim', n + '.xml'), anim_xml(n))
FONT = '/usr/share/fonts/truetype/dejavu/'
for n in app.get('font', []):
    f = 'DejaVuSans-Bold.ttf' if 'bold' in n else 'DejaVuSans-ExtraLight.ttf' if re.search('thin|light', n) else 'DejaVuSans.ttf'
    os.makedirs(os.path.join(OUT, 'font'), exist_ok=True)
    shutil.copy(FONT + f, os.path.join(OUT, 'font', n + '.ttf'))
for n in app.get('raw', []):
    wav(os.path.join(OUT, 'raw', n + '.wav'))
for n in app.get('menu', []):
    write(os.path.join(OUT, 'menu', n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android">\n' +
          ''.join('    <item\n        android:id="@+id/%s"\n        android:icon="@drawable/ic_tab_%s"\n        android:title="%s" />\n'
                  % (i, i[11:], t) for i, t in MENU_TABS) + '</menu>\n')
for n in set(app.get('xml', [])) | {'file_paths'}:
    write(os.path.join(OUT, 'xml', n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<paths>\n    <external-cache-path name="cache" path="." />\n'
          '    <cache-path name="internal_cache" path="." />\n    <files-path name="files" path="." />\n</paths>\n')
write(MANIFEST + '.new', manifest_xml())
shutil.rmtree(FINAL + '.old', ignore_errors=True)
if os.path.exists(FINAL):
    os.rename(FINAL, FINAL + '.old')
os.rename(OUT, FINAL)
os.replace(MANIFEST + '.new', MANIFEST)
shutil.rmtree(FINAL + '.old', ignore_errors=True)
print('gen-res: %d layouts (%d from binding classes), %d strings, %d drawables, %d ids, %d pinned values, %d components'
      % (len(bindings) + len([l for l in plain_layouts if l not in bind_layouts]), len(bindings), len(app['string']),
         len(app['drawable']), len(all_ids), len(pub), len(components)))
