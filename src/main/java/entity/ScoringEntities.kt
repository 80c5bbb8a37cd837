package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A round as stored on the device; its hole scores are kept as JSON. */
@Entity
data class RoundEntity(
    @PrimaryKey val id: Int,
    val remoteId: String,
    val facilityId: Int,
    val courseId: Int,
    val courseName: String,
    val teeBoxId: Int,
    val teeBoxName: String,
    val roundType: String,
    val par: Int,
    val targetScore: Int,
    val targetPar: Int,
    val currentHole: Int,
    val datePlayed: String,
    val status: Int,
    val totalScore: Int,
    val holeScoresJson: String,
)

/** A hole of a course as played in a round; its tee and GPS points are kept as JSON. */
@Entity(primaryKeys = ["courseId", "roundId", "number"])
data class HoleEntity(
    val number: Int,
    val courseId: Int,
    val roundId: Int,
    val par: Int,
    val teeBoxLocationJson: String,
    val pinLocationsJson: String,
)

/** A holes type a course offers. */
@Entity(primaryKeys = ["id", "courseId"])
data class RoundTypeEntity(
    val id: Int,
    val courseId: Int,
    val name: String,
)

/** A tee box of a course, or of the course a round is played on (roundId 0 when of none). */
@Entity(primaryKeys = ["id", "courseId", "roundId"])
data class TeeBoxEntity(
    val id: Int,
    val courseId: Int,
    val roundId: Int,
    val name: String,
    val holeNumber: Int,
    val yards: Int,
    val par: Int,
    val rating: Double,
    val slope: Int,
)
