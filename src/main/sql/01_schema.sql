-- talsaNo.db: the database that DataBaseHelper copies from the assets on first start.
-- Table and column names are those of DataBaseTableInfo and of the queries in DataManagerLocal.

-- DataBaseHelper.DATABASE_VERSION; a higher number would make the helper refuse to open the file.
PRAGMA user_version = 36;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- ---------------------------------------------------------------------------------------------
-- Reference tables, shipped with their rows
-- ---------------------------------------------------------------------------------------------

CREATE TABLE refRelationship (
    refRelationshipID INTEGER PRIMARY KEY,
    relationship      TEXT NOT NULL
);

CREATE TABLE refVisionStatus (
    visionStatusID INTEGER PRIMARY KEY,
    visionStatus   TEXT NOT NULL
);

CREATE TABLE refHearingStatus (
    hearingStatusID INTEGER PRIMARY KEY,
    hearingStatus   TEXT NOT NULL
);

-- Category 1 holds the recall games of the immediate-recall list; the treatment list shows every
-- other category but 8 and 9.
CREATE TABLE refCategory (
    categoryID INTEGER PRIMARY KEY,
    category   TEXT NOT NULL,
    sortOrder  INTEGER
);

-- template is the name of the game screen (GameTemplate) that plays the subcategory's questions.
-- Subcategory 10 holds the orientation questions.
CREATE TABLE refSubCategory (
    subCategoryID INTEGER PRIMARY KEY,
    categoryID    INTEGER NOT NULL REFERENCES refCategory (categoryID),
    subCategory   TEXT NOT NULL,
    template      TEXT,
    sortOrder     INTEGER,
    isNumerical   INTEGER DEFAULT 0
);

CREATE TABLE refLevel (
    levelID   INTEGER PRIMARY KEY,
    levelName TEXT NOT NULL
);

-- questionText is the game's question data and isRecall is 1 for the recall games, whose results
-- queue a delayed recall. Assessment questions have no level, which keeps them out of the therapy
-- lists.
CREATE TABLE question (
    questionID               INTEGER PRIMARY KEY,
    subCategoryID            INTEGER NOT NULL REFERENCES refSubCategory (subCategoryID),
    levelID                  INTEGER REFERENCES refLevel (levelID),
    questionText             TEXT,
    instructions             TEXT,
    delayedRecallInstruction TEXT,
    isRecall                 INTEGER DEFAULT 0,
    sortOrder                INTEGER
);

-- The game's answer data; games that score against the question data alone have no row here.
CREATE TABLE questionAnswer (
    questionID     INTEGER PRIMARY KEY REFERENCES question (questionID),
    questionAnswer TEXT
);

-- Chains the questions of a game: each question names the first one of its chain, and sortOrder
-- gives the order in which the chain is played.
CREATE TABLE questionLink (
    questionID         INTEGER NOT NULL REFERENCES question (questionID),
    originalQuestionID INTEGER NOT NULL REFERENCES question (questionID),
    sortOrder          INTEGER,
    PRIMARY KEY (questionID, originalQuestionID)
);

-- The questions of the initial and of the post assessment.
CREATE TABLE initialAssessment (
    questionID INTEGER PRIMARY KEY REFERENCES question (questionID),
    sortOrder  INTEGER
);

-- ---------------------------------------------------------------------------------------------
-- Tables of the clinicians' work, empty until the app writes them or downloads them
-- ---------------------------------------------------------------------------------------------
-- inSync is 1 for rows from the server and 0 for rows still to be uploaded. Text columns that the
-- app reads into non-null fields are NOT NULL DEFAULT ''. The app writes these tables with
-- INSERT OR REPLACE, which stores the default in place of a NULL.

CREATE TABLE user (
    userID         INTEGER,
    GUID           TEXT,
    userName       TEXT,
    userPin        TEXT,
    firstName      TEXT,
    lastName       TEXT,
    lastLogin      TEXT,
    lastSync       TEXT,
    showQuestionID INTEGER,
    showAlert      INTEGER
);

CREATE TABLE patient (
    patientID     INTEGER PRIMARY KEY,
    personID      INTEGER,
    firstName     TEXT NOT NULL DEFAULT '',
    middleName    TEXT NOT NULL DEFAULT '',
    lastName      TEXT NOT NULL DEFAULT '',
    DOB           TEXT NOT NULL DEFAULT '',
    age           TEXT NOT NULL DEFAULT '',
    gender        TEXT NOT NULL DEFAULT '',
    address       TEXT NOT NULL DEFAULT '',
    city          TEXT NOT NULL DEFAULT '',
    stateProvince TEXT NOT NULL DEFAULT '',
    postalCode    TEXT NOT NULL DEFAULT '',
    homePhone     TEXT NOT NULL DEFAULT '',
    cellPhone     TEXT NOT NULL DEFAULT '',
    email         TEXT NOT NULL DEFAULT '',
    episode       TEXT NOT NULL DEFAULT '0',
    weight        TEXT NOT NULL DEFAULT '',
    cpap          INTEGER,
    inSync        INTEGER DEFAULT 1
);

CREATE TABLE immediateFamiliy (
    immediateFamilyRowID INTEGER PRIMARY KEY AUTOINCREMENT,
    patientID            INTEGER,
    personName           TEXT NOT NULL DEFAULT '',
    refRelationshipID    INTEGER,
    inSync               INTEGER DEFAULT 1
);

-- progressDate and sleepTime are "MMMM, dd yyyy HH:mm:ss".
CREATE TABLE healthData (
    healthDataRowID INTEGER PRIMARY KEY AUTOINCREMENT,
    patientID       INTEGER,
    progressDate    TEXT,
    visionStatusID  INTEGER,
    hearingStatusID INTEGER,
    exerciseTime    TEXT,
    diastolic       TEXT,
    systolic        TEXT,
    heartRate       TEXT,
    sleepArousal    TEXT,
    sleepTime       TEXT,
    stepsTaken      TEXT,
    inSync          INTEGER DEFAULT 1
);

CREATE TABLE legalInfo (
    legalInfoRowID INTEGER PRIMARY KEY AUTOINCREMENT,
    patientID      INTEGER,
    signature      TEXT NOT NULL DEFAULT '',
    dateTime       TEXT NOT NULL DEFAULT '',
    episodeID      INTEGER,
    inSync         INTEGER DEFAULT 1
);

-- One row per answered question and day: testDate is "MM/dd/yyyy", answerCorrect the score from 0
-- to 1, and IStamp "MMMM, dd yyyy HH:mm:ss".
CREATE TABLE questionResult (
    questionResultRowID INTEGER PRIMARY KEY AUTOINCREMENT,
    patientID           INTEGER,
    questionID          INTEGER,
    testDate            TEXT NOT NULL DEFAULT '',
    answerCorrect       REAL NOT NULL DEFAULT 0,
    delayedRecall       INTEGER DEFAULT 0,
    isInitialAssesment  INTEGER DEFAULT 0,
    isPostAssessment    INTEGER DEFAULT 0,
    IStamp              TEXT,
    inSync              INTEGER DEFAULT 1
);

-- A NULL score is a test not yet scored.
CREATE TABLE comprehensiveScreening (
    comprehensiveRowID INTEGER PRIMARY KEY AUTOINCREMENT,
    patientID          INTEGER,
    episodeID          INTEGER,
    prePHQ9            INTEGER,
    preGAD7            INTEGER,
    preMoCA            INTEGER,
    preEpworth         INTEGER,
    dischargePHQ9      INTEGER,
    dischargeGAD7      INTEGER,
    dischargeMoCA      INTEGER,
    dischargeEpworth   INTEGER,
    inSync             INTEGER DEFAULT 1
);

-- testDate is "MM/dd/yyyy".
CREATE TABLE patientTreatmentSummary (
    summaryRowID INTEGER PRIMARY KEY AUTOINCREMENT,
    patientID    INTEGER,
    testDate     TEXT,
    summaryNote  TEXT,
    inSync       INTEGER DEFAULT 0
);

-- The recall questions that a patient is still to answer again, after the delay.
CREATE TABLE delayedRecall (
    patientID  INTEGER NOT NULL,
    questionID INTEGER NOT NULL,
    PRIMARY KEY (patientID, questionID)
);

-- startTime is "yyyy/MM/dd HH:mm:ss", the start of the delay before the delayed recall.
CREATE TABLE recallTimer (
    patientID INTEGER PRIMARY KEY,
    startTime TEXT
);

-- Results per category and day (written by DataManagerLocal.insertResults, cleared by deleteResults).
CREATE TABLE results (
    patientID INTEGER,
    category  TEXT,
    testDate  TEXT,
    results   REAL,
    sortOrder REAL
);
